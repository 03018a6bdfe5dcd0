package com.prinetro.frames.photo.core.network;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int ic_launcher_background = 0x7f08037b;

        private drawable() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f100022;
        public static int ic_launcher_foreground = 0x7f100023;
        public static int ic_launcher_round = 0x7f100024;

        private mipmap() {
        }
    }
}
