package com.dalrevan.xmcontainer.share;

/** Attribute resource ids; none are defined. */
public final class ShareAttrRes {}
