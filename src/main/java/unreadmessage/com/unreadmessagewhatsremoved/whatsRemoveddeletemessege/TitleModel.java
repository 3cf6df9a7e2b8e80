package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

/**
 * One recorded message: the text that the row shows and the time it came, already formatted.
 */
public class TitleModel {

    String message;
    String datetime;

    public TitleModel(String message, String datetime) {
        this.message = message;
        this.datetime = datetime;
    }

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }
}
