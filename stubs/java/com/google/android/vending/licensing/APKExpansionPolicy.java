/*
 * Stand-in for the Google Play licensing library's expansion policy, which no registry serves.
 * It holds the expansion URLs that the licence server would have sent, given to its
 * constructor here. No licence checker or server is written.
 */
package com.google.android.vending.licensing;

public class APKExpansionPolicy {
    private final String[] expansionURLs;

    public APKExpansionPolicy(String... expansionURLs) {
        this.expansionURLs = expansionURLs;
    }

    public String getExpansionURL(int index) {
        // An index out of range throws here, while the library returns null.
        return expansionURLs[index];
    }
}
