package com.huawei.android.hms.push;

public final class R {
    private R() {}

    /**
     * R.color 的总入口
     */
    public static final class color {
        /**
         * 黑色
         */
        public static final int upsdk_black = 0x7f060115;
        /**
         *  文字颜色
         */
        public static final int upsdk_blue_text_007dff = 0x7f060116;
        /**
         *  按钮按下时的颜色
         */
        public static final int upsdk_category_button_select_pressed = 0x7f060117;
        /**
         * 白色
         */
        public static final int upsdk_white = 0x7f060118;
        private color() {}
    }

    /**
     * R.dimen 内部静态类的总入口
     */
    public static final class dimen {
        /**
         * 对话框的内容字体大小
         */
        public static final int upsdk_dialog_content_size = 0x7f0702d9;
        /**
         * 对话框的副标题字体大小
         */
        public static final int upsdk_dialog_subtitle_size = 0x7f0702da;
        private dimen() {}
    }

    /**
     *  R.drawable 内部静态类的总入口
     */
    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f08035c;
        /**
         * 取消按钮样式
         */
        public static final int upsdk_cancel_normal = 0x7f08035d;
        /**
         * 取消按钮按下时的样式
         */
        public static final int upsdk_cancel_pressed = 0x7f08035e;
        /**
         * 下载等待页的背景样式
         */
        public static final int upsdk_third_download_bg = 0x7f08035f;
        /**
         * 更新按钮样式
         */
        public static final int upsdk_update_all_button = 0x7f080360;
        private drawable() {}
    }

    /**
     * R.id 内部静态类的总入口
     */
    public static final class id {
        public static final int action = 0x7f09004b;

        /**
         * 应用的大小
         */
        public static final int appsize_textview = 0x7f090069;
        /**
         * 大图
         */
        public static final int big_pic = 0x7f09007c;
        /**
         * 取消按钮
         */
        public static final int cancel_imageview = 0x7f0900b0;
        /**
         * 内容
         */
        public static final int content_layout = 0x7f090108;
        /**
         * 内容文本
         */
        public static final int content_textview = 0x7f090109;

        /**
         * 分割线
         */
        public static final int divider = 0x7f090138;

        /**
         * 下载信息进度
         */
        public static final int download_info_progress = 0x7f090139;

        /**
         *  提示消息
         */
        public static final int hms_message_text = 0x7f090186;
        /**
         * 下载进度条
         */
        public static final int hms_progress_bar = 0x7f090187;
        /**
         * 下载进度条下面显示的文本
         */
        public static final int hms_progress_text = 0x7f090188;

        /**
         * 图标
         */
        public static final int icon = 0x7f09018e;

        public static final int line1 = 0x7f090228;
        public static final int line3 = 0x7f090229;

        /**
         * 线性布局
         */
        public static final int linear_buttons = 0x7f09022b;
        /**
         * 线性布局
         */
        public static final int linear_icons = 0x7f09022c;

        /**
         * 应用的名称
         */
        public static final int name = 0x7f090293;
        /**
         * 应用名称的布局
         */
        public static final int name_layout = 0x7f090294;
        /**
         * 应用名称的文本
         */
        public static final int name_textview = 0x7f090295;

        public static final int right_btn = 0x7f0903c9;

        /**
         * 应用大小
         */
        public static final int size = 0x7f090409;
        /**
         * 应用大小布局
         */
        public static final int size_layout = 0x7f09040a;
        public static final int small_btn = 0x7f09040c;
        /**
         *  小图标
         */
        public static final int smallicon = 0x7f09040d;

        /**
         * 消息通知栏
         */
        public static final int status_bar_latest_event_content = 0x7f090429;

        public static final int text = 0x7f090447;

        /**
         *  进度百分比
         */
        public static final int third_app_dl_progress_text = 0x7f090452;
        /**
         * 进度条
         */
        public static final int third_app_dl_progressbar = 0x7f090453;
        /**
         *  提示信息
         */
        public static final int third_app_warn_text = 0x7f090454;
        /**
         * 标题
         */
        public static final int title = 0x7f090461;
        /**
         * 版本
         */
        public static final int version = 0x7f090584;
        /**
         * 版本布局
         */
        public static final int version_layout = 0x7f090585;
        /**
         * 版本文本
         */
        public static final int version_textview = 0x7f090586;
        private id() {}
    }

    /**
     * R.layout 的内部静态类的总入口
     */
    public static final class layout {

        /**
         * Hms 下载进度布局
         */
        public static final int hms_download_progress = 0x7f0c00aa;

        /**
         * 推送通知使用的布局
         */
        public static final int hwpush_buttons_layout = 0x7f0c00ad;
        public static final int hwpush_icons_layout = 0x7f0c00ae;
        public static final int hwpush_layout2 = 0x7f0c00af;
        public static final int hwpush_layout4 = 0x7f0c00b0;
        public static final int hwpush_layout7 = 0x7f0c00b1;
        public static final int hwpush_layout8 = 0x7f0c00b2;

        /**
         * 应用下载进度对话框
         */
        public static final int upsdk_app_dl_progress_dialog = 0x7f0c0190;
        /**
         * OTA 更新视图
         */
        public static final int upsdk_ota_update_view = 0x7f0c0191;
        private layout() {}
    }

    /**
     * R.string 的所有字符串的静态内部类的总入口
     */
    public static final class string {
        /**
         * 连接服务器失败提示
         */
        public static final int connect_server_fail_prompt_toast = 0x7f0f004e;
        public static final int getting_message_fail_prompt_toast = 0x7f0f005d;
        /**
         * 更新终止
         */
        public static final int hms_abort = 0x7f0f0067;
        /**
         * 更新终止消息
         */
        public static final int hms_abort_message = 0x7f0f0068;
        /**
         * 绑定失败对话框消息
         */
        public static final int hms_bindfaildlg_message = 0x7f0f0069;
        /**
         *  绑定失败对话框标题
         */
        public static final int hms_bindfaildlg_title = 0x7f0f006a;

        /**
         * 更新取消
         */
        public static final int hms_cancel = 0x7f0f006b;
        /**
         * 更新检查失败
         */
        public static final int hms_check_failure = 0x7f0f006c;
        /**
         * 无更新可用
         */
        public static final int hms_check_no_update = 0x7f0f006d;
        /**
         *  检查更新
         */
        public static final int hms_checking = 0x7f0f006e;
        /**
         * 确认
         */
        public static final int hms_confirm = 0x7f0f006f;
        /**
         * 下载失败
         */
        public static final int hms_download_failure = 0x7f0f0070;
        /**
         * 下载没有空间
         */
        public static final int hms_download_no_space = 0x7f0f0071;
        /**
         * 下载重试
         */
        public static final int hms_download_retry = 0x7f0f0072;
        /**
         * 下载中
         */
        public static final int hms_downloading = 0x7f0f0073;
        /**
         *  下载中的加载
         */
        public static final int hms_downloading_loading = 0x7f0f0074;
        public static final int hms_downloading_new = 0x7f0f0075;
        /**
         * 游戏中心名字
         */
        public static final int hms_gamebox_name = 0x7f0f0076;
        /**
         * 更新安装
         */
        public static final int hms_install = 0x7f0f0077;
        /**
         * 更新安装的消息
         */
        public static final int hms_install_message = 0x7f0f0078;
        /**
         * 推送的频道
         */
        public static final int hms_push_channel = 0x7f0f0079;

        /**
         * 更新重试
         */
        public static final int hms_retry = 0x7f0f007a;
        /**
         *  更新
         */
        public static final int hms_update = 0x7f0f007b;
        /**
         * 更新的消息文本
         */
        public static final int hms_update_message = 0x7f0f007c;
        public static final int hms_update_message_new = 0x7f0f007d;
        /**
         * 更新的标题提示
         */
        public static final int hms_update_title = 0x7f0f007e;

        /**
         * 没有可用的网络提醒
         */
        public static final int no_available_network_prompt_toast = 0x7f0f00da;

        /**
         * 取消下载的提示
         */
        public static final int third_app_dl_cancel_download_prompt_ex = 0x7f0f02ff;
        /**
         * 应用安装失败
         */
        public static final int third_app_dl_install_failed = 0x7f0f0300;
        /**
         * 确定是否要取消下载
         */
        public static final int third_app_dl_sure_cancel_download = 0x7f0f0301;

        /**
         * 应用安装中
         */
        public static final int upsdk_app_dl_installing = 0x7f0f0308;
        public static final int upsdk_app_download_info_new = 0x7f0f0309;
        /**
         * 应用程序的大小
         */
        public static final int upsdk_app_size = 0x7f0f030a;
        /**
         * 应用版本
         */
        public static final int upsdk_app_version = 0x7f0f030b;
        /**
         * 取消
         */
        public static final int upsdk_cancel = 0x7f0f030c;
        /**
         * 正在检查更新
         */
        public static final int upsdk_checking_update_prompt = 0x7f0f030d;
        /**
         * 选择更新
         */
        public static final int upsdk_choice_update = 0x7f0f030e;
        /**
         * 应用详细信息
         */
        public static final int upsdk_detail = 0x7f0f030f;
        /**
         *  安装
         */
        public static final int upsdk_install = 0x7f0f0310;
        /**
         * OTA的应用名字
         */
        public static final int upsdk_ota_app_name = 0x7f0f0311;
        /**
         * OTA取消
         */
        public static final int upsdk_ota_cancel = 0x7f0f0312;
        public static final int upsdk_ota_force_cancel_new = 0x7f0f0313;
        /**
         * OTA立即更新通知
         */
        public static final int upsdk_ota_notify_updatebtn = 0x7f0f0314;
        /**
         * OTA标题
         */
        public static final int upsdk_ota_title = 0x7f0f0315;
        /**
         * 应用更新无新版本
         */
        public static final int upsdk_update_check_no_new_version = 0x7f0f0316;
        /**
         * 更新中
         */
        public static final int upsdk_updating = 0x7f0f0317;
        private string() {}
    }

    /**
     *  R.style 内部静态类的总入口
     */
    public static final class style {
        /**
         * 下载对话框样式
         */
        public static final int upsdkDlDialog = 0x7f100227;
        private style() {}
    }
}
