package com.telvitec.ar_tr_sozluk;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static int colorAccent = 2131034157;
        public static int colorBorder = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int colorarka = 2131034161;
    }
    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099794;
        public static int nav_header_height = 2131100424;
        public static int nav_header_vertical_spacing = 2131100425;
    }
    public static final class drawable {
        private drawable() {}

        public static int bg = 2131165306;
        public static int edittextkenarlik = 2131165320;
        public static int telvitec_app = 2131165321;
        public static int elhalillogo = 2131165322;
        public static int facce = 2131165323;
        public static int genelb = 2131165324;
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
        public static int ic_menu_camera = 2131165334;
        public static int ic_menu_gallery = 2131165335;
        public static int ic_menu_slideshow = 2131165336;
        public static int iletisim = 2131165342;
        public static int kitap = 2131165343;
        public static int side_nav_bar = 2131165415;
        public static int uygulamah = 2131165419;
        public static int webs = 2131165420;
    }
    public static final class id {
        private id() {}

        public static int ad_soy = 2131230791;
        public static int ad_soy_ver = 2131230792;
        public static int arabutton = 2131230804;
        public static int arabuttony = 2131230805;
        public static int baslik_x = 2131230815;
        public static int content_frame = 2131230855;
        public static int coordinatorLayout = 2131230859;
        public static int divider = 2131230887;
        public static int drawer_layout = 2131230896;
        public static int email = 2131230905;
        public static int email_ver = 2131230906;
        public static int gidentxt = 2131230935;
        public static int gidentxty = 2131230936;
        public static int gonderbutton = 2131230937;
        public static int imageView = 2131230956;
        public static int imageView5 = 2131230957;
        public static int imageView6 = 2131230958;
        public static int main_backgroundImage = 2131230982;
        public static int mesaj = 2131231009;
        public static int mesaj_ver = 2131231010;
        public static int mobile_navigation = 2131231014;
        public static int nav_face = 2131231047;
        public static int nav_home = 2131231048;
        public static int nav_host_fragment = 2131231049;
        public static int nav_menu0 = 2131231051;
        public static int nav_menu1 = 2131231052;
        public static int nav_menu2 = 2131231053;
        public static int nav_menu3 = 2131231054;
        public static int nav_menux = 2131231055;
        public static int nav_view = 2131231056;
        public static int nav_wen = 2131231057;
        public static int telefon = 2131231203;
        public static int telefon_ver = 2131231204;
        public static int textView = 2131231212;
        public static int textViewx = 2131231213;
        public static int textViewy = 2131231214;
        public static int textViewz = 2131231215;
        public static int text_gallery = 2131231216;
        public static int text_home = 2131231217;
        public static int text_slideshow = 2131231221;
        public static int toolbar = 2131231233;
        public static int ust_kisim = 2131231250;
        public static int ust_kisimy = 2131231251;
        public static int webview = 2131231261;
        public static int webviewy = 2131231262;
    }
    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int app_bar_main = 2131427357;
        public static int content_main = 2131427358;
        public static int fragment_gallery = 2131427375;
        public static int fragment_home = 2131427376;
        public static int fragment_menu_0 = 2131427377;
        public static int fragment_menu_1 = 2131427378;
        public static int fragment_menu_2 = 2131427379;
        public static int fragment_menu_3 = 2131427380;
        public static int fragment_slideshow = 2131427381;
        public static int nav_header_main = 2131427433;
    }
    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 2131558400;
        public static int main = 2131558401;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }
    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 2131689472;
    }
    public static final class string {
        private string() {}

        public static int action_contact = 2131820571;
        public static int action_hata = 2131820572;
        public static int action_settings = 2131820573;
        public static int app_aciklama = 2131820575;
        public static int app_name = 2131820576;
        public static int arama_button = 2131820578;
        public static int arama_button2 = 2131820579;
        public static int faceb_say_tit = 2131820596;
        public static int form_sorgu = 2131820597;
        public static int genel_say_tit = 2131820598;
        public static int genel_sorgu = 2131820599;
        public static int gonder_button = 2131820600;
        public static int hakki_say_des = 2131820601;
        public static int hakki_say_tit = 2131820602;
        public static int home_second = 2131820604;
        public static int ileti_bas_1 = 2131820606;
        public static int ileti_bas_2 = 2131820607;
        public static int ileti_sorgu = 2131820608;
        public static int iletisim_ad = 2131820609;
        public static int iletisim_ad_uyari = 2131820610;
        public static int iletisim_ma = 2131820611;
        public static int iletisim_ma_uyari = 2131820612;
        public static int iletisim_me = 2131820613;
        public static int iletisim_me_uyari = 2131820614;
        public static int iletisim_te = 2131820615;
        public static int menu_gallery = 2131820655;
        public static int menu_home = 2131820656;
        public static int menu_slideshow = 2131820657;
        public static int nav_header_desc = 2131820722;
        public static int nav_header_subtitle = 2131820723;
        public static int nav_header_title = 2131820724;
        public static int navigation_drawer_close = 2131820725;
        public static int navigation_drawer_open = 2131820726;
        public static int on_bilgi = 2131820727;
        public static int sonuc1 = 2131820739;
        public static int sonuc2 = 2131820740;
        public static int sozlu_say_tit = 2131820741;
        public static int sozlu_say_tit2 = 2131820742;
        public static int sozluk_sorgu = 2131820743;
        public static int test_sorgu = 2131820745;
        public static int text_onbilgi = 2131820746;
        public static int text_onbilgi2 = 2131820747;
        public static int websa_say_tit = 2131820748;
    }
    public static final class style {
        private style() {}

        public static int AppTheme = 2131886091;
        public static int AppTheme_AppBarOverlay = 2131886092;
        public static int AppTheme_NoActionBar = 2131886093;
        public static int AppTheme_PopupOverlay = 2131886094;
    }
    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132017152;
    }
}
