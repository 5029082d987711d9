// Stand-in for the Google Places SDK's TypeFilter.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    /**
     * Only ADDRESS exists here, unlike the SDK's several filter types.
     */
    ADDRESS
}
