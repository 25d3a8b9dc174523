package indian.plusone.launcher.lwp.theme;

public final class R {

    public static final class attr {
        public static final int shimmer_angle = 0x7f010003;
        public static final int shimmer_animation_duration = 0x7f010001;
        public static final int shimmer_auto_start = 0x7f010002;
        public static final int shimmer_color = 0x7f010000;
        public static final int shimmer_gradient_center_color_width = 0x7f010005;
        public static final int shimmer_mask_width = 0x7f010004;
        public static final int shimmer_reverse_animation = 0x7f010006;
    }
    public static final class color {
        public static final int button_color = 0x7f060006;
        public static final int button_text_color = 0x7f060003;
        public static final int color_button_positive = 0x7f060001;
        public static final int color_button_positive_press2 = 0x7f060002;
        public static final int shimmer_color = 0x7f060000;
        public static final int theme = 0x7f060004;
        public static final int theme_text = 0x7f060005;
    }
    public static final class drawable {
        public static final int button_round = 0x7f020000;
        public static final int button_round_bottom = 0x7f020001;
        public static final int default_popup = 0x7f020002;
        public static final int ic_close_dialog = 0x7f020003;
        public static final int ic_launcher = 0x7f020004;
        public static final int round_dialog_bg = 0x7f020005;
    }
    public static final class id {
        public static final int blur_image = 0x7f080007;
        public static final int btn_apply = 0x7f080002;
        public static final int dialog_cancel = 0x7f080004;
        public static final int dialog_ok = 0x7f080006;
        public static final int dialog_theme_name = 0x7f080005;
        public static final int frame = 0x7f080000;
        public static final int shimmer_text = 0x7f080001;
        public static final int welcome_cling = 0x7f080003;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int dialog_setdefault_layout = 0x7f030001;
        public static final int splashview = 0x7f030002;
    }
    public static final class string {
        public static final int app_name = 0x7f050012;
        public static final int apply = 0x7f050010;
        public static final int btn_install = 0x7f050011;
        public static final int launcher_text = 0x7f05000f;
        public static final int lwp_type = 0x7f05000e;
        public static final int po_game_clock = 0x7f05000b;
        public static final int po_game_info_clock = 0x7f050009;
        public static final int po_game_info_red = 0x7f050007;
        public static final int po_game_info_yello = 0x7f050008;
        public static final int po_game_name = 0x7f05000a;
        public static final int po_game_new_start = 0x7f050001;
        public static final int po_game_new_start_tap = 0x7f050002;
        public static final int po_game_over = 0x7f050005;
        public static final int po_game_over_tap = 0x7f050006;
        public static final int po_game_paused = 0x7f050003;
        public static final int po_game_paused_tap = 0x7f050004;
        public static final int po_game_score_best = 0x7f05000d;
        public static final int po_game_score_now = 0x7f05000c;
        public static final int theme_name = 0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
        public static final int SplashTheme = 0x7f070002;
    }
    public static final class styleable {
        public static final int[] ShimmerLayout = new int[] {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int ShimmerLayout_shimmer_angle = 3;
        public static final int ShimmerLayout_shimmer_animation_duration = 1;
        public static final int ShimmerLayout_shimmer_auto_start = 2;
        public static final int ShimmerLayout_shimmer_color = 0;
        public static final int ShimmerLayout_shimmer_gradient_center_color_width = 5;
        public static final int ShimmerLayout_shimmer_mask_width = 4;
        public static final int ShimmerLayout_shimmer_reverse_animation = 6;
    }
    public static final class xml {
        public static final int network_security_config = 0x7f040000;
    }
}
