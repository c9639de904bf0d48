package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not rebuilt): an ad the listeners are told about. */
public interface Ad {
}
