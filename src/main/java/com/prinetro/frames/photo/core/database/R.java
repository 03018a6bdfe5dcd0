package com.prinetro.frames.photo.core.database;

/**
 * Empty resource class for this module.
 */
public final class R { private R() {} }
