// Stand-in for the com.vincan.medialoader library, written for this project.
package com.vincan.medialoader.data.file.naming;

/** Names a URL's cache file after the URL's hash code. */
public class HashCodeFileNameCreator {

    public String create(String url) {
        return String.valueOf(url.hashCode());
    }
}
