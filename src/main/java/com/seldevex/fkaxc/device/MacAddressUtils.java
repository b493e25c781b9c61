/*
 * Static helpers return the device's Wi-Fi MAC address as a string, picking the method by API
 * level: WifiManager below 6.0, a shell cat of wlan0's sysfs address on 6.0, and a
 * NetworkInterface scan for wlan0 on 7.0 and above. getMacAddress turns a null or empty result
 * into "0", so its callers always get a non-null string, while each helper on its own may return
 * null.
 */
package com.seldevex.fkaxc.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAddressUtils {


    /**
     * 获取设备的MAC地址
     */
    public static String getMacAddress(Context context) {
        String macAddress ;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android 6.0 之前（不包括6.0）
            macAddress= getWifiMac(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Android 6.0 通过 shell 读取 wlan0 的 MAC 地址
            macAddress= getWlanMacByShell();
        }else if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N){
            // Android 7.0 及以上遍历所有的网络接口，获取 wlan0 的 MAC 地址
            macAddress= getMacByNetworkInterface();
        }else {
            macAddress = "0";
        }

        // Applies to every branch, turning null and "" alike into "0".
        if (macAddress==null||macAddress.equals("")){
            macAddress = "0";
        }

        return macAddress;
    }

    /**
     * 通过 shell 脚本获取 wlan0 的 MAC 地址
     */
    public static String getWlanMacByShell() {
        String macAddress=null;
        try {
            String macSerial = "0";
            // Runs cat as a child process and reads its standard output.
            Process process = Runtime.getRuntime().exec("cat "
                    + "/sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // Stops at the first non-null line, which is kept trimmed, or at end of stream; empty
            // output leaves macAddress null.
            for (; macSerial != null; ) {
                macSerial = input.readLine();
                if (macSerial != null) {
                    macAddress = macSerial.trim();
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (IOException e) {
            // Only IOException is caught here, and it makes the method return null.
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 通过 WifiManager 获取 MAC 地址
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getWifiMac(Context context) {
        // A null context returns "0" while missing connection info returns null; getMacAddress
        // turns both into "0".
        if (context == null) {
            return "0";
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            // Any exception here leaves info null, which returns null just below.
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return null;
        }
        return info.getMacAddress();
    }

    /**
     * 从 NetworkInterface 中获取 MAC 地址
     */
    public static String getMacByNetworkInterface() {
        try {
            // getNetworkInterfaces can return null, which makes Collections.list throw; the catch
            // below turns that into a null result.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all) {
                // Matches the name case-insensitively and skips every other interface.
                if (!nif.getName().equalsIgnoreCase("wlan0")){
                    continue;
                }
                byte[] addr = nif.getHardwareAddress();

                // If wlan0 has no hardware address, the search ends with null.
                if (addr ==null)
                    return null;

                StringBuilder macBuilder = new StringBuilder();
                for (byte b : addr) {
                    // Each byte becomes two uppercase hex digits and a colon; a byte of -1 prints
                    // as FF, since %X on a negative byte uses its unsigned value.
                    macBuilder.append(String.format("%02X:", b));
                }

                if (macBuilder.length() > 0) {
                    // Drops the trailing colon, so six bytes give 17 characters.
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                return macBuilder.toString();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return null;
    }
}
