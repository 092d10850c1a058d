/*
 * Holds a set of image-loading settings, several of them typed with Glide classes: target size,
 * placeholder, error and fallback resources or drawables, retry count, priority, rotation, theme,
 * frame index, decode format, bitmap transformation and downsample strategy. The constructor is
 * private, so instances are made through the nested DrawableOptionsBuilder, whose build() passes
 * itself to that constructor. The constructor copies each builder field into the new object, which
 * then exposes values only through getters. Values the builder never sets keep its defaults, and
 * some of those defaults are -1 rather than zero.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 绘制属性
 */
public class DrawableOptions {
    private int overrideWidth;
    private int overrideHeight;
    private int placeholderResId;
    private int errorResId;
    private int fallbackResId;
    private int maxRetries;
    private int priorityLevel;
    private int rotationDegrees;

    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private Resources.Theme theme;

    private int frameIndex;

    private DecodeFormat decodeFormat;
    private Transformation<Bitmap> transformation;
    private DownsampleStrategy downsampleStrategy;
    private boolean transformationRequired;
    private boolean cacheable;
    private boolean onlyRetainSource;
    private float sizeMultiplier;
    private boolean scaleOnly;
    private float thumbnailMultiplier;

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        return downsampleStrategy;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    /**
     * Primitives are copied by value, while the drawables, theme, transformation, decode format
     * and downsample strategy are copied by reference. Later builder changes leave this object's
     * numbers and flags as they were, but the referenced objects stay shared.
     */
    private DrawableOptions(DrawableOptionsBuilder b) {
        this.overrideWidth = b.overrideWidth;
        this.placeholderResId = b.placeholderResId;
        this.fallbackResId = b.fallbackResId;
        this.errorResId = b.errorResId;
        this.overrideHeight = b.overrideHeight;
        this.maxRetries = b.maxRetries;
        this.priorityLevel = b.priorityLevel;
        this.rotationDegrees = b.rotationDegrees;
        this.placeholderDrawable = b.placeholderDrawable;
        this.errorDrawable = b.errorDrawable;
        this.cacheable = b.cacheable;
        this.transformationRequired = b.transformationRequired;
        this.scaleOnly = b.scaleOnly;
        this.onlyRetainSource = b.onlyRetainSource;
        this.sizeMultiplier = b.sizeMultiplier;
        this.thumbnailMultiplier = b.thumbnailMultiplier;
        this.downsampleStrategy = b.downsampleStrategy;
        this.decodeFormat = b.decodeFormat;
        this.theme = b.theme;
        this.transformation = b.transformation;
        this.frameIndex = b.frameIndex;
    }

    /**
     * Mutable collector of option values; its fields start at the defaults below and are read as
     * they stand when build() is called.
     */
    public static final class DrawableOptionsBuilder {
        private int overrideWidth;
        /**
         * Defaults to -1 while overrideWidth defaults to 0, so a builder with no size set yields
         * width 0 and height -1.
         */
        private int overrideHeight = -1;
        private int placeholderResId;
        private int errorResId;
        private int fallbackResId;
        /**
         * Starts at -1, so getMaxRetries() returns -1 unless the builder stores another value.
         */
        private int maxRetries = -1;
        private int priorityLevel;
        private int rotationDegrees;
        private Drawable placeholderDrawable;
        private Drawable errorDrawable;
        private Resources.Theme theme;
        /**
         * The only boolean that defaults to true; the other three start false.
         */
        private boolean cacheable = true;
        private boolean onlyRetainSource;
        private boolean transformationRequired;
        private boolean scaleOnly;
        /**
         * Both multipliers start at -1 rather than 0.
         */
        private float sizeMultiplier = -1;
        private float thumbnailMultiplier = -1;
        private Transformation<Bitmap> transformation;
        private int frameIndex;
        private DecodeFormat decodeFormat;
        private DownsampleStrategy downsampleStrategy;

        public DrawableOptionsBuilder() {}

        /**
         * Returns the same builder so calls chain, as in new
         * DrawableOptionsBuilder().setErrorResId(id).build().
         */
        public DrawableOptionsBuilder setErrorResId(@NonNull int errorResId){
            this.errorResId = errorResId;
            return this;
        }

        /**
         * Each call makes a new DrawableOptions from the builder's current values, so one builder
         * can produce several objects.
         */
        public DrawableOptions build() {
            return new DrawableOptions(this);
        }
    }
}
