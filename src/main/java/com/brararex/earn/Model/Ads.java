/*
 * Holds an ad record with only its thumbnail string, read through the getter.
 */
package com.brararex.earn.Model;

public class Ads {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}
