package com.fenvetec.databyname;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int blue_300 = 2131034146;
        public static final int blue_400 = 2131034147;
        public static final int blue_500 = 2131034148;
        public static final int blue_600 = 2131034149;
        public static final int blue_700 = 2131034150;
        public static final int blue_800 = 2131034151;
        public static final int red_dark = 2131034697;
        public static final int red_light = 2131034698;
        public static final int teal_1 = 2131034711;
        public static final int white = 2131034719;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_baseline_help_24 = 2131165284;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_adaptive_back = 2131492865;
        public static final int ic_launcher_adaptive_fore = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int agify_api_limit_error = 2131623963;
        public static final int app_name = 2131623965;
        public static final int error = 2131623979;
        public static final int help_button = 2131623984;
        public static final int search_name_age_prediction_prefix = 2131624074;
        public static final int search_name_app_description = 2131624075;
        public static final int search_name_clear_button_text = 2131624076;
        public static final int search_name_country_prediction_prefix = 2131624077;
        public static final int search_name_gender_prediction_prefix = 2131624078;
        public static final int search_name_greeting = 2131624079;
        public static final int search_name_no_record = 2131624080;
        public static final int search_name_textfield_label = 2131624081;
        public static final int search_name_title = 2131624082;
        public static final int submit = 2131624085;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_DataByName = 2131689999;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;

        private xml() {
        }
    }
}
