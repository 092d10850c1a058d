package com.bumptech.glide.load;

/**
 * Stand-in: the image library's obfuscated transformation type that DrawableOptions holds. The
 * real library has no type of this name, and no member of it is called.
 */
public interface ooo0oooo {
}
