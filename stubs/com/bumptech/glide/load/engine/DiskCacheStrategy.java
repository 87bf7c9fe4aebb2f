/*
 * Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide 3). Nothing is cached here.
 */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL, NONE, SOURCE, RESULT
}
