/*
 * Keeps string settings in one RMS record store, one record per key written as "#key#value",
 * opening and closing the store on every call. Set rewrites each record holding the key marker and
 * calls Add when none matched. Get returns the text after the marker of the last matching record,
 * an empty string when none matches, and null on a record store error.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Stores key/value pairs in a record store as "#key#value" records.
 */
public class Configuration {
    private static String recordStoreName	= "loveSMS_11";
    private static RecordStore recordStore	= null;

    private Configuration() {
    }
    public static String Get(String key) {
        String ret = "";
        try {
        // The create flag is true, so the first call makes an empty store instead of failing.
        recordStore = RecordStore.openRecordStore(recordStoreName, true);

        // Check records existed or not
        for (int i = 1; i <= recordStore.getNumRecords(); i++) {
            String tmp = "#" + key + "#";
            byte[] record = recordStore.getRecord(i);
            String record_str = new String(record);
            // The # delimiters keep key ab from matching a record for key xab. Example: record
            // "#CheckADD#Yes" with key CheckADD gives marker "#CheckADD#" of length 10, so
            // substring from index 10 yields Yes.
            if (record_str.indexOf(tmp) >= 0) {
                ret = record_str.substring(record_str.indexOf(tmp) + tmp.length());
            }
        }

        // Close record
        recordStore.closeRecordStore();
        return ret;
        }catch (RecordStoreException e) {
        return null;
    }

}

    public static String Set(String key, String value) {
        String ret = "";
        try {
            recordStore = RecordStore.openRecordStore(recordStoreName, true);

            // Update record
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String tmp = "#" + key + "#";
                byte[] record = recordStore.getRecord(i);
                String record_str = new String(record);
                if (record_str.indexOf(tmp) >= 0) {
                    ret = "#" + key + "#" + value;
                    recordStore.setRecord(i, ret.getBytes(), 0, ret.getBytes().length);
                }
            }

            // Close record
            recordStore.closeRecordStore();
            // ret is still empty only when no record matched, so a new record is added; Add
            // reopens the store just closed here.
            if (ret == "") {
                Add(key, value);
            }
            return "";
        } catch (RecordStoreException e) {
            // Errors come back as the message text rather than being thrown; success returns an
            // empty string.
            return e.getMessage();
        }
    }

    public static String Add(String key, String value) {
        try {
            recordStore = RecordStore.openRecordStore(recordStoreName, true);
            String ret = "#" + key + "#" + value;
            recordStore.addRecord(ret.getBytes(), 0, ret.getBytes().length);

            recordStore.closeRecordStore();

            return "";
        } catch (RecordStoreException e) {
            return e.getMessage();
        }
    }
}
