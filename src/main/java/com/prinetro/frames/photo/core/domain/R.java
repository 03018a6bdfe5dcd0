package com.prinetro.frames.photo.core.domain;

public final class R {

    private R() {
    }
}
