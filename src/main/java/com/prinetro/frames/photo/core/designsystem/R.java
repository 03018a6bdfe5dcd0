package com.prinetro.frames.photo.core.designsystem;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int icon_cancel = 0x7f0803c0;

        private drawable() {
        }
    }

    public static final class string {

        public static int loading_frames = 0x7f1300f1;

        private string() {
        }
    }

    public static final class font {

        public static int inter_bold = 0x7f090003;
        public static int inter_medium = 0x7f090004;
        public static int inter_regular = 0x7f090005;
        public static int inter_semibold = 0x7f090006;
        public static int inter_thin = 0x7f090007;

        private font() {
        }
    }
}
