package com.prinetro.frames.photo.core.common;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int remote_config_defaults = 0x7f160009;

        private xml() {
        }
    }

    public static final class id {
        public static int cards_banner = 0x7f0a00f4;

        private id() {
        }
    }

    public static final class string {
        public static int dismiss_dialog = 0x7f1300b2;
        public static int feedback_email = 0x7f1300d6;
        public static int flexible_app_update_successful = 0x7f1300da;
        public static int gallery_description = 0x7f1300e0;
        public static int gallery_popup_title = 0x7f1300e1;
        public static int googleAppId = 0x7f1300e3;
        public static int message_press_again_to_close_app = 0x7f13017c;
        public static int myTracker = 0x7f1301e0;
        public static int no_internet_connection = 0x7f1301e8;
        public static int notification_button = 0x7f1301ed;
        public static int notification_description = 0x7f1301ee;
        public static int notification_popup_title = 0x7f1301f0;
        public static int server_error = 0x7f13024a;
        public static int unable_select_image_error = 0x7f13030a;
        public static int yandexAppMetrics = 0x7f130320;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_banner_ad_label = 0x7f080343;
        public static int ic_de = 0x7f080357;
        public static int ic_dialog_close_btn = 0x7f08035a;
        public static int ic_en = 0x7f080364;
        public static int ic_es = 0x7f080366;
        public static int ic_fr = 0x7f08036e;
        public static int ic_it = 0x7f080379;
        public static int ic_pt = 0x7f080391;
        public static int ic_ru = 0x7f0803a8;
        public static int ic_warning = 0x7f0803bb;
        public static int rate = 0x7f0804e8;

        private drawable() {
        }
    }
}
