package com.prinetro.frames.photo.features.home;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int chevron_right = 2131231460;
        public static int hamburger_icon = 2131231525;
        public static int ic_camera = 2131231562;
        public static int ic_close = 2131231567;
        public static int ic_dialog_close_btn = 2131231578;
        public static int ic_images = 2131231607;
        public static int menu_collage_icon = 2131231819;
        public static int menu_editor_icon = 2131231820;
        public static int menu_frame_icon = 2131231821;
        public static int star_icon = 2131231995;
    }

    public static final class string {
        private string() {
        }

        public static int all = 2131951706;
        public static int close = 2131951748;
        public static int collage = 2131951751;
        public static int collage_maker_app_name = 2131951753;
        public static int edit_photo = 2131951801;
        public static int frame = 2131951836;
        public static int pick_img_from = 2131952149;
        public static int popular_frames = 2131952150;
        public static int select_from_gallery = 2131952199;
        public static int take_photo = 2131952229;
    }
}
