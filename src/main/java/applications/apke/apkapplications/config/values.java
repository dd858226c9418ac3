/*
 * Keeps app-wide settings as public static non-final fields: counters, delays, messages, text
 * passages and survey-style choices. None is final, so any code can reassign a value at runtime
 * and later readers see the change. HOST_DATA splits on '@' into five parts: "1", "Thank You!",
 * the rating message with its trailing " - 0", then "0" and "0". Each CHOICES entry splits on " _
 * " into a question, two options and a prompt, so the first gives "Are you?", "male", "female" and
 * "Please choose your sex!".
 */
package applications.apke.apkapplications.config;

public class values {



    /**
     * AD, LAST and AD_INDEX are plain ints with no range checks in this class, so code that uses
     * AD_INDEX as an index must keep it in bounds itself.
     */
    public static int AD=4;
    public static int LAST=3;
    public static int AD_INDEX=0;


    /**
     * The five delay values state no unit here and, like every other field, can be changed at
     * runtime.
     */
    public static int SPLASH_DELAY = 4000;
    public static int PERMISSION_DELAY = 4000;
    public static int RESULT_DELAY = 15000;
    public static int CONTACT_DELAY = 5000;
    public static int DATA1_DELAY = 1000;
    public static String TEXT_WAIT = "opening discussion with";
    public static String NO_INFO = "No information available for contacts!";
    public static String NO_INFO2 = "No information available! Please try again later.";
    public static String SHARE_TEXT = "I will be happy if you join me on this chat app. Please click on the link below to download:" ;




    /**
     * Five passages; the second continues the first mid-sentence and begins in lowercase, so the
     * two read as one text only when shown in order.
     */
    public static String[] DATA0 = new String[]{
            "APK files are saved in a compressed .ZIP format and can be opened by any Zip decompression tool. Therefore, if you would like to explore the contents of an APK file", "rename the file extension to \".zip\" and open the file, or you can open the file directly through a Zip application's open dialog box.",
            "A mobile application, also referred to as a mobile app or simply an app, is a computer program or software application designed to run on a mobile device such as a phone, tablet, or watch. Mobile applications often stand in contrast to desktop applications ", "Apps were originally intended for productivity assistance such as email, calendar, and contact databases, but the public demand for apps caused rapid expansion into other areas such as mobile games, factory automation, GPS and location-based services", "Most mobile devices are sold with several apps bundled as pre-installed software, such as a web browser, email client, calendar, mapping program, and an app for buying music, other media, or more apps. Some pre-installed apps can be removed by an ordinary uninstall process,"};


    // fields separated by '@'
    public static String HOST_DATA = "1@Thank You!@Please Rate us 5 stars, It really helps, thank you! - 0@0@0";




    /**
     * Five passages; the first and last end with two newlines, which leave blank lines after them
     * when the entries are joined or displayed in sequence.
     */
    public static String[] DATA1 = new String[]{
            "Some apps are freeware, while others have a price, which can be upfront or a subscription. Some apps also include microtransactions and/or advertising. In any case, the revenue is usually split between the application's creator and the app store.[2] The same app can, therefore, cost a different price depending on the mobile platform.\n\n",
            "Mobile apps were originally offered for general productivity and information retrieval, including email, calendar, contacts, the stock market and weather information. However, public demand and the availability of developer tools drove rapid expansion into other categories,", "such as those handled by desktop application software packages. As with other software, the explosion in number and variety of apps made discovery a challenge, which in turn led to the creation of a wide range of review, recommendation, and curation sources, including blogs, magazines, and dedicated online app-discovery services.", "With a growing number of mobile applications available at app stores and the improved capabilities of smartphones, people are downloading more applications to their devices.[4] Usage of mobile apps has become increasingly prevalent across mobile phone users", "All apps targeted toward a particular mobile platform are known as native apps. Therefore, an app intended for Apple device does not run in Android devices. As a result, most businesses develop apps for multiple platforms.\n\n"
    };





    // each entry: question _ option _ option _ prompt
    public static String [] CHOICES = new String[]{
        "Are you? _ male _ female _ Please choose your sex!",
        "Dou you prefer? _ Audios _ Videos _ Please choose!",
            "How did you find us? _ on media _ from friend _ Please choose!",
            "Do you accept to get new friends? _ yes _ no _ Please choose!",
            "have you ever used our app before? _ yes _ no _ Please choose!",
            "have you ever used our windows app? _ yes _ no _ Please choose!"
    };




}
