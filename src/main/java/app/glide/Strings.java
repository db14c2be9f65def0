/*
 * Returns every piece of user-facing text in English or Persian from a single switch keyed by the
 * nested enum. A shared static flag chooses the language. initPersian sets that flag from the
 * device language and time zone, and getText and getFormattedText read it before calling lookup,
 * which takes the flag as a parameter instead. Until initPersian runs, or if it finds no Persian
 * signal, the flag stays 0 and English comes back. Some entries splice caller-supplied arguments
 * into the sentence, so those keys need at least as many arguments as the text reads.
 */
package app.glide;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Declared abstract and holding only static members, so it works as a namespace of lookups, not as
 * an object anyone builds.
 */
public abstract class Strings {

    /**
     * Each constant names one string, and lookup has a case for every constant listed here. A
     * constant added without a matching case falls through to lookup's default branch.
     */
    public enum Key {
        android, you, player1, player2, determining_turn, later, rate, rate_text,
        play_store, cafebazaar, myket, bazaar_not_installed, myket_not_installed,
        roll_dice, double_drop, game_menu, share_using, new_game, multiplayer_game,
        settings, share, h1, h2, h3, h4, game_type, single_player, local_multiplayer,
        host_game_created, you_won, you_lose, continue_game, start_a_new_game,
        won, accept, drop, sent_double_drop, score, new_game_dialog_title,
        player_color, player1_color, player2_color, reverse, max_score, level,
        start_game, starts_the_game, you_start_the_game, rejected_your_dc_request,
        accepted_your_dc_request, its_a_tie, settings_will, show_highlights, auto_dice,
        sfx_enabled, host, join, enter_your_name, your_name, point_of_view,
        start_scan, host_game_dialog_title, your_color, start_host,
        permission_dialog_title, ok, permission_dialog_text, game_scan_dialog_title,
        no_moves, press_again_to_exit, exit_dialog_exit, exit_dialog_continue,
        exit_dialog_text, error, bluetooth_game_error, bluetooth_host_error,
        how_to_play, game_rules, game_rules_text, consent, connected_to_,
        timeout_error, server_is_full, unknown_join_error, unknown_connect_error,
        connect_button_text, connect, connecting, connecting_to, cancel,
        bluetooth, wifi, reconnect_dialog_title, reconnect_dialog_text, exit,
        try_again, disconnected_from_host, reconnected, just_sent_double_offer,
        your_device_does_not_support_bt, host_version_is_old, your_version_is_old,
        update_text, update, not_yet, update_the_game
    }

    /**
     * Shared mutable language flag read by getText and getFormattedText: 0 means English and any
     * other value means Persian. It is public, so initPersian or any other code can overwrite it,
     * and the next lookup uses whatever value it holds at that moment.
     */
    public static int isPersian = 0;

    // 0 selects the English text, any other value the Persian one
    public static String lookup(int isPersian, Key key, String... args) {
        // Every case is a ternary on the parameter, not on the static field, so a caller can ask
        // for either language without touching shared state. Entries that read args[0] or args[1]
        // throw ArrayIndexOutOfBoundsException when called with fewer arguments; extra arguments
        // are ignored. A null key makes the enum switch throw a NullPointerException.
        switch (key) {
            case android:
                return isPersian == 0 ? "Android" : "اندروید";
            case you:
                return isPersian == 0 ? "You" : "شما";
            case player1:
                return isPersian == 0 ? "Player 1" : "بازیکن 1";
            case player2:
                return isPersian == 0 ? "Player 2" : "بازیکن 2";
            case determining_turn:
                return isPersian == 0
                        ? "Highest roll takes the first move"
                        : "تعیین نوبت توسط انداختن تاس";
            case later:
                return isPersian == 0 ? "Later" : "تمایلی ندارم";
            case rate:
                return isPersian == 0 ? "Rate Now" : "نظر می\u200cدهم";
            // args[0] is inserted mid-sentence in both languages, so this key needs one argument,
            // e.g. getFormattedText(Key.rate_text, "X") yields "...leaving a review on X. Thank
            // you!" in English.
            case rate_text:
                return isPersian == 0
                        ? "Hello!\n\nIf you enjoyed the game, please support us by leaving a review on " + args[0] + ". Thank you!"
                        : "سلام!\n\nلطفا در صورتی که از بازی خوشتون اومده با ارسال نظر در " + args[0] + " ازش حمایت کنید. ممنون";
            case play_store:
                return isPersian == 0 ? "Play Store" : "پلی استور";
            case cafebazaar:
                return isPersian == 0 ? "Bazaar" : "کافه بازار";
            case myket:
                return isPersian == 0 ? "Myket" : "مایکت";
            case bazaar_not_installed:
                return isPersian == 0 ? "Bazaar is not installed" : "برنامه کافه بازار را نصب ندارید";
            case myket_not_installed:
                return isPersian == 0 ? "Myket is not installed" : "برنامه مایکت را نصب ندارید";
            case roll_dice:
                return isPersian == 0 ? "Roll Dice" : "تاس بریز";
            case double_drop:
                return isPersian == 0 ? "Double/Drop" : "پیشنهاد داو";
            case game_menu:
                return isPersian == 0 ? "Game Menu" : "منوی بازی";
            case share_using:
                return isPersian == 0 ? "Share using" : "ارسال توسط";
            // The key names do not match the English wording one to one: new_game returns "Start
            // Game", while game_type, start_a_new_game and new_game_dialog_title all return "New
            // Game". Only the key identifies an entry, so search by key, not by text.
            case new_game:
                return isPersian == 0 ? "Start Game" : "بازی جدید";
            case multiplayer_game:
                return isPersian == 0 ? "Bluetooth Game" : "بازی بلوتوثی";
            case settings:
                return isPersian == 0 ? "Game Settings" : "تنظیمات برنامه";
            case share:
                return isPersian == 0 ? "Share Download Link" : "ارسال لینک دانلود";
            case h1:
                return isPersian == 0
                        ? "It's your turn to roll the dice\nTap the \"Roll Dice\" button to continue \uD83D\uDC49"
                        : "\uD83D\uDC49 الان نوبت شماست تاس بریزی\nبرای اینکار دکمه تاس بریز را لمس کن";
            case h2:
                return isPersian == 0
                        ? "\uD83D\uDCDD To decide who starts the game, both players roll the dice\nThe player with the higher number starts\nIf it's a tie, the process repeats"
                        : "\uD83D\uDCDD برای تعیین شروع کننده بازی هر دو بازیکن تاس می ریزند\nبازیکنی که تاس بیشتری بیاره شروع کننده بازی هست\nاگر مساوی بشه دوباره این کار انجام میشه";
            case h3:
                return isPersian == 0
                        ? "Movable pieces are highlighted in green\nTap one of them to select it"
                        : "مهره هایی که می تونی حرکت بدی با رنگ سبز نشون داده شده\nیکی از مهره ها رو لمس کن تا انتخاب بشه";
            case h4:
                return isPersian == 0
                        ? "Now, the cells this piece can move to are shown with green stripes\nTap a cell to move the piece there"
                        : "حالا خانه هایی که این مهره می تونه واردشون بشه به صورت هاشور سبز در اومدند\nیک خانه را انتخاب کن تا مهره حرکت کنه و وارد بشه";
            case game_type:
                return isPersian == 0 ? "New Game" : "نوع بازی";
            case single_player:
                return isPersian == 0 ? "Single Player" : "بازی تک نفره";
            case local_multiplayer:
                return isPersian == 0 ? "Local Multiplayer" : "بازی دو نفره";
            // Needs one argument, the game ID, which appears mid-sentence in both languages.
            case host_game_created:
                return isPersian == 0
                        ? "Game with ID " + args[0] + " has been created. Ask your friend to join!"
                        : "بازی با کد " + args[0] + " ساخته شد. از دوست خود بخواهید به آن متصل شود.";
            case you_won:
                return isPersian == 0 ? "YOU WON!" : "شما برنده شدید!";
            case you_lose:
                return isPersian == 0 ? "You lose :(" : "شما باختید :(";
            case continue_game:
                return isPersian == 0 ? "Continue" : "ادامه بازی";
            case start_a_new_game:
                return isPersian == 0 ? "New Game" : "بازی جدید";
            // Starts with a space so it can be appended directly after other text, such as a
            // player name, without the two running together. starts_the_game,
            // rejected_your_dc_request and accepted_your_dc_request follow the same pattern.
            case won:
                return isPersian == 0 ? " WON!" : " برنده شد!";
            case accept:
                return isPersian == 0 ? "ACCEPT" : "ادامه بازی";
            case drop:
                return isPersian == 0 ? "REJECT" : "قبول باخت";
            // The argument comes first in the English text and last in the Persian one. That is
            // why each branch builds its own concatenation rather than sharing one template.
            case sent_double_drop:
                return isPersian == 0
                        ? args[0] + " is offering a double"
                        : "پیشنهاد داو از " + args[0];
            // Ends with ": " so the number can be appended straight after the label.
            case score:
                return isPersian == 0 ? "score: " : "امتیاز: ";
            case new_game_dialog_title:
                return isPersian == 0 ? "New Game" : "مشخصات بازی";
            case player_color:
                return isPersian == 0 ? "Player color" : "رنگ بازیکن";
            case player1_color:
                return isPersian == 0 ? "Player1 color" : "رنگ بازیکن 1";
            case player2_color:
                return isPersian == 0 ? "Player2 color" : "رنگ بازیکن 2";
            case reverse:
                return isPersian == 0 ? "Reverse direction" : "جهت معکوس";
            case max_score:
                return isPersian == 0 ? "Total score" : "امتیاز نهایی";
            case level:
                return isPersian == 0 ? "Difficulty" : "سطح بازی";
            case start_game:
                return isPersian == 0 ? "Start" : "شروع بازی";
            case starts_the_game:
                return isPersian == 0 ? " starts the game" : " شروع کننده است";
            // Unlike the English text, the Persian text here begins with a space.
            case you_start_the_game:
                return isPersian == 0 ? "You start the game" : " شما شروع کننده هستید";
            case rejected_your_dc_request:
                return isPersian == 0 ? " rejected your offer" : " باخت را قبول کرد";
            case accepted_your_dc_request:
                return isPersian == 0 ? " accepted your challenge!" : " بازی را ادامه میدهد";
            case its_a_tie:
                return isPersian == 0 ? "It’s a tie! You need to roll the dice again." : "مساوی شد! باید از اول تاس بندازید";
            case settings_will:
                return isPersian == 0 ? "Game settings will be applied in the next match." : "تنظیمات بازی در بازی بعدی اعمال میشوند";
            case show_highlights:
                return isPersian == 0 ? "Show Highlights" : "نمایش حرکات ممکن";
            case auto_dice:
                return isPersian == 0 ? "Auto Dice" : "تاس ریختن خودکار";
            case sfx_enabled:
                return isPersian == 0 ? "Sound Effects" : "پخش افکت های صدا";
            case host:
                return isPersian == 0 ? "Host Game" : "ساخت بازی";
            case join:
                return isPersian == 0 ? "Join Game" : "اتصال به بازی";
            case enter_your_name:
                return isPersian == 0 ? "Please enter your name" : "لطفا نام خود را وارد کنید";
            case your_name:
                return isPersian == 0 ? "Your name" : "نام شما";
            case point_of_view:
                return isPersian == 0 ? "Point of view" : "زاویه دید";
            case start_scan:
                return isPersian == 0 ? "Scan" : "جست و جو";
            case host_game_dialog_title:
                return isPersian == 0 ? "Host Game" : "مشخصات بازی";
            case your_color:
                return isPersian == 0 ? "Your color" : "رنگ شما";
            case start_host:
                return isPersian == 0 ? "Create Game" : "ساخت بازی";
            case permission_dialog_title:
                return isPersian == 0 ? "Permission Required" : "اجازه دسترسی";
            case ok:
                return isPersian == 0 ? "OK" : "باشه";
            case permission_dialog_text:
                return isPersian == 0
                        ? "Bluetooth game requires the following permissions to run:"
                        : "بازی بلوتوثی برای اجرا به دسترسی های زیر نیاز دارد:";
            case game_scan_dialog_title:
                return isPersian == 0 ? "Game Scan" : "جست\u200cو\u200cجوی بازی";
            case no_moves:
                return isPersian == 0 ? "You can't make any moves" : "هیچ حرکتی نمی توانید بکنید";
            case press_again_to_exit:
                return isPersian == 0 ? "Press again to exit" : "دوباره فشار دهید تا خارج شوید";
            case exit_dialog_exit:
                return isPersian == 0 ? "Exit" : "خروج";
            case exit_dialog_continue:
                return isPersian == 0 ? "Continue Game" : "ادامه بازی";
            case exit_dialog_text:
                return isPersian == 0 ? "Exit the Bluetooth game?" : "خروج از بازی بلوتوثی؟";
            case error:
                return isPersian == 0 ? "Error" : "خطا";
            case bluetooth_game_error:
                return isPersian == 0
                        ? "Error while trying to set up the Bluetooth game."
                        : "متاسفانه خطایی هنگام راه اندازی بازی بلوتوثی رخ داد.";
            case bluetooth_host_error:
                return isPersian == 0
                        ? "Your device does not support Bluetooth hosting. Try joining an existing game instead."
                        : "دستگاه شما قادر به میزبانی بازی بلوتوثی نمیباشد. سعی کنید به دستگاه های دیگر متصل شوید.";
            case how_to_play:
                return isPersian == 0 ? "How to Play" : "راهنمای بازی";
            case game_rules:
                return isPersian == 0 ? "Game Rules" : "قوانین بازی";
            case game_rules_text:
                return isPersian == 0
                        ? "Based on Fatwa No. 1125 from the Supreme Leader regarding playing with gambling tools on a computer: \"If the game is between two people, it is considered gambling. If it is played alone and does not lead to corruption, there is no problem.\" Since your opponent(s) in this game are artificial intelligence (you are not playing with another person online), this game is not considered gambling. Followers of other esteemed religious authorities should refer to the fatwa of their respective Marja'."
                        : "بنا بر استفتای شماره 1125 از مقام معظم رهبری درباره بازی با آلات قمار با رایانه «اگر بازی بین دو نفر باشد، حکم بازی با آلات قمار را دارد و اگر به تنهایی بازی می کند در صورتیکه مفسده ای بر آن مترتب نباشد، اشکال ندارد». از آنجا که حریف (حریفان) شما در این بازی هوش مصنوعی می باشد (با فرد دیگری بصورت آنلاین بازی نمی کنید) این بازی شامل قمار نمی باشد. مقلدین سایر مراجع معظم می توانند به فتوای مرجع تقلید خود مراجعه نمایند.";
            case consent:
                return isPersian == 0 ? "Consent" : "خواندم";
            case connected_to_:
                return isPersian == 0
                        ? "Connected to " + args[0]
                        : "به " + args[0] + " متصل شدید";
            case timeout_error:
                return isPersian == 0 ? "Timeout Error!" : "خطایی رخ داد";
            case server_is_full:
                return isPersian == 0
                        ? "The host is already in a game. Ask them to start a new one"
                        : "میزبان در حال انجام بازیه. ازش بخواهید یک بازی جدید بسازه";
            case unknown_join_error:
                return isPersian == 0
                        ? "Error! Please ask the host to create a new game"
                        : "خطایی رخ داد. لطفا از میزبان بخواهید یک بازی جدید بسازد";
            case unknown_connect_error:
                return isPersian == 0
                        ? "Error! Please try again."
                        : "خطایی رخ داد. لطفا دوباره سعی کنید";
            // connect_button_text has no body of its own and falls through, so both keys return
            // the same text.
            case connect_button_text:
            case connect:
                return isPersian == 0 ? "CONNECT" : "اتصال";
            case connecting:
                return isPersian == 0 ? "Connecting..." : "در حال اتصال...";
            // Reads two arguments in order, a target then a transport, e.g. ("Host", "Bluetooth")
            // gives "Connecting to Host via Bluetooth". Passing only one argument throws on
            // args[1].
            case connecting_to:
                return isPersian == 0
                        ? "Connecting to " + args[0] + " via " + args[1]
                        : "در حال اتصال به " + args[0] + " از طریق " + args[1];
            case cancel:
                return isPersian == 0 ? "CANCEL" : "لغو";
            case bluetooth:
                return isPersian == 0 ? "Bluetooth" : "بلوتوث";
            case wifi:
                return isPersian == 0 ? "WiFi" : "وای\u200cفای";
            case reconnect_dialog_title:
                return isPersian == 0 ? "Connection Error" : "خطای اتصال";
            // Uses the same two-argument order as connecting_to, so a caller can pass the same
            // pair to both keys when a connection attempt fails.
            case reconnect_dialog_text:
                return isPersian == 0
                        ? "Error while connecting to " + args[0] + " via " + args[1]
                        : "خطایی هنگام اتصال به " + args[0] + " از طریق " + args[1] + " رخ داد";
            case exit:
                return isPersian == 0 ? "EXIT" : "خروج";
            case try_again:
                return isPersian == 0 ? "TRY AGAIN" : "تلاش مجدد";
            case disconnected_from_host:
                return isPersian == 0 ? "Disconnected from host" : "ارتباط با میزبان قطع شد";
            case reconnected:
                return isPersian == 0
                        ? "Connection re-established"
                        : "ارتبط مجددا برقرار شد";
            // One argument naming the recipient. It ends the English sentence but sits
            // mid-sentence in the Persian one.
            case just_sent_double_offer:
                return isPersian == 0
                        ? "Doubling offer sent to " + args[0]
                        : "پیشنهاد داو برای " + args[0] + " ارسال شد";
            case your_device_does_not_support_bt:
                return isPersian == 0
                        ? "Unfortunately your device does not support Bluetooth Game."
                        : "متاسفانه دستگاه شما بازی بلوتوثی را پشتیبانی نمیکند.";
            case host_version_is_old:
                return isPersian == 0
                        ? "Host is using an old version. Ask them to update the game"
                        : "نسخه بازی میزبان قدیمی است";
            case your_version_is_old:
                return isPersian == 0
                        ? "You are using an old version. Please update the game"
                        : "شما از نسخه قدیمی استفاده می\u200cکنید. لطفاً بازی را به\u200cروزرسانی کنید";
            case update_text:
                return isPersian == 0
                        ? "A new version of the game is available."
                        : "یک نسخه جدید برای بازی وجود دارد.";
            case update:
                return isPersian == 0 ? "Update" : "بروزرسانی";
            case not_yet:
                return isPersian == 0 ? "Later" : "فعلا نه";
            case update_the_game:
                return isPersian == 0
                        ? "Please update the game."
                        : "لطفا بازی را بروزرسانی کنید.";
            // Reached only by a constant with no case above. It returns an empty string rather
            // than throwing, so the gap shows up as blank text, not as an error.
            default:
                return "";
        }
    }

    /**
     * Passes no arguments, so the varargs array is empty. Using this with a key that reads args,
     * such as Key.connected_to_, throws ArrayIndexOutOfBoundsException instead of returning
     * partial text.
     */
    public static String getText(Key key) {
        return lookup(isPersian, key);
    }

    /**
     * Same as getText, but forwards the caller's arguments to lookup unchanged; use it for any key
     * whose text contains args[0] or args[1].
     */
    public static String getFormattedText(Key key, String... args) {
        return lookup(isPersian, key, args);
    }

    /**
     * Returns the JVM default time zone ID, a region name such as "Asia/Tehran" when the zone was
     * set by region rather than as an offset.
     */
    private static String getDefaultTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Reads the zone of a new Calendar instance. Calendar.getInstance() is built with the default
     * time zone, so this is a second route to the same setting.
     */
    private static String getCalendarTimeZoneId() {
        return Calendar.getInstance().getTimeZone().getID();
    }

    /**
     * Overwrites the shared flag with exactly 1 or 0, discarding any value set earlier. Call it
     * before the first getText or getFormattedText, otherwise lookups return English. Calling it
     * again picks up a changed locale or time zone.
     */
    public static void initPersian() {
        isPersian = isPersianRegion() ? 1 : 0;
    }

    // Persian when the device language is Persian or the time zone is Tehran or Kabul
    private static boolean isPersianRegion() {
        // Locale.getLanguage returns an ISO language code such as "fa" or "en". Lowercasing guards
        // the equality check against case differences.
        String langStr = Locale.getDefault().getLanguage().toLowerCase();
        if (langStr.equals("fa")) {
            return true;
        }
        // Both zone IDs are joined with a space and lowercased, so a substring test can match
        // either one. E.g. "Asia/Kabul" plus "Asia/Kabul" becomes "asia/kabul asia/kabul", which
        // contains "kabul" and gives true. Any ID containing either word matches, whatever its
        // prefix.
        String tz = (getDefaultTimeZoneId() + " " + getCalendarTimeZoneId()).toLowerCase();
        return tz.contains("tehran") || tz.contains("kabul");
    }
}
