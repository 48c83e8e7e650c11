/*
 * STAND-IN for the HPRT CPCL label-printer SDK (km.cpcl.PrinterHelper, vendor jar, not served).
 * It is not the vendor code: it acts as the printer device. PortOpen "connects" to a well-formed
 * "Bluetooth,<MAC>" port, each command is recorded as the CPCL line it would send, and Print()
 * files the page so a run or test can read back what the printer was sent.
 */
package km.cpcl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PrinterHelper {

    public static final String PRINT_NAME_A300 = "A300";
    public static final String LEFT = "LEFT";
    public static final String CENTER = "CENTER";
    public static final String RIGHT = "RIGHT";
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";

    private static String openedAddress;
    private static final List<String> page = new ArrayList<>();
    private static final List<String> sent = new ArrayList<>();
    private static final List<List<String>> printedPages = new ArrayList<>();

    public PrinterHelper(Context context, String printerName) {
    }

    /** Opens "Bluetooth,&lt;MAC&gt;": 0 on success, -2 for a bad address. */
    public static synchronized int PortOpen(String portSetting) {
        if (portSetting == null || !portSetting.startsWith("Bluetooth,")) {
            return -1;
        }
        String address = portSetting.substring("Bluetooth,".length());
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return -2;
        }
        openedAddress = address;
        page.clear();
        return 0;
    }

    public static synchronized boolean PortClose() {
        boolean wasOpen = openedAddress != null;
        openedAddress = null;
        page.clear();
        return wasOpen;
    }

    public static synchronized boolean IsOpened() {
        return openedAddress != null;
    }

    /** 0 ready; -1 when no port is open. */
    public static synchronized int getstatus() {
        return openedAddress != null ? 0 : -1;
    }

    public static int printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) throws Exception {
        return send("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + quantity);
    }

    public static int Speed(String level) throws Exception {
        return send("SPEED " + level);
    }

    public static int PageWidth(String width) throws Exception {
        return send("PAGE-WIDTH " + width);
    }

    public static int Align(String align) throws Exception {
        return send(align);
    }

    public static int SetBold(String bold) throws Exception {
        return send("SETBOLD " + bold);
    }

    public static int SetMag(String width, String height) throws Exception {
        return send("SETMAG " + width + " " + height);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) throws Exception {
        return send(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int AutLine(String x, String y, int width, int size, boolean bold, boolean reverse, String data) throws Exception {
        return send("AUTLINE " + x + " " + y + " " + width + " " + size + " " + (bold ? 1 : 0) + " " + (reverse ? 1 : 0) + " " + data);
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) throws Exception {
        if (underText) {
            send("BARCODE-TEXT " + number + " " + size + " " + offset);
        }
        return send(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
    }

    public static int Form() throws Exception {
        return send("FORM");
    }

    public static synchronized int Print() throws Exception {
        send("PRINT");
        printedPages.add(new ArrayList<>(page));
        page.clear();
        return 0;
    }

    private static synchronized int send(String line) throws Exception {
        if (openedAddress == null) {
            throw new Exception("printer port is not open");
        }
        page.add(line);
        sent.add(line);
        return 0;
    }

    /** Every command line the device received, in order. */
    public static synchronized List<String> getSentCommands() {
        return new ArrayList<>(sent);
    }

    /** The pages the device printed, each as its command lines. */
    public static synchronized List<List<String>> getPrintedPages() {
        return new ArrayList<>(printedPages);
    }
}
