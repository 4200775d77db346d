/*
 * Static helpers used across screens. They hold one shared Gson, a dd-MM-yyyy formatter for
 * converting between dates and text, and empty-field checks. They also show toasts, load images on
 * a background thread and keep a first-run flag in the "earn" shared preferences.
 */
package com.brararex.earn.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Utlity {
    public static Gson gson = new Gson();
    /**
     * SimpleDateFormat keeps mutable state, and this one is shared, so calls to the date helpers
     * must not overlap across threads.
     */
    private static final SimpleDateFormat date_format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    // true when every field has text; an empty one is marked
    public static boolean empty_validation(Context context, ArrayList<EditText> fields) {
        // Every field is checked without stopping at the first empty one, so all empty fields get
        // marked in one pass. Because of trim, text made only of spaces also counts as empty.
        boolean valid = true;
        for (EditText field : fields) {
            if (is_empty(field.getText().toString().trim())) {
                field.setError("Required");
                valid = false;
            }
        }
        return valid;
    }

    public static void show_toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String get_current_date() {
        return date_format.format(new Date());
    }

    /**
     * Text that does not match day-month-year throws ParseException, which is printed and turned
     * into null, so callers must handle null.
     */
    public static Date date_convarter2(String date) {
        try {
            return date_format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // loads the image at the url off the main thread
    public static void Set_image(String url, ImageView imageView) {
        // Starts a new thread per call. The bitmap is handed back through post because views may
        // only be touched on the main thread. A bad address or a read failure only prints the
        // exception and leaves the image as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static boolean get_first(Context context) {
        // Defaults to true, so a fresh install counts as a first start until save_first(context,
        // false) is stored.
        return context.getSharedPreferences("earn", Context.MODE_PRIVATE).getBoolean("first", true);
    }

    public static void save_first(Context context, boolean first) {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // get_first sees the new value straight away.
        context.getSharedPreferences("earn", Context.MODE_PRIVATE).edit().putBoolean("first", first).apply();
    }

    public static boolean is_empty(String text) {
        return text == null || text.isEmpty();
    }
}
