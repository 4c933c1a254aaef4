/*
 * Finds a lowercase country code and caches it in a static field for later calls. It tries the
 * network country of a GSM phone first, then the SIM country, then the default locale, and stops
 * at the first value that is not empty.
 */
package app.support;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryCodeHelper {
    public static String countryCode = "";
    public static TelephonyManager telephonyManager = null;

    public static String getCountryCode(Context context) {
        String str;
        try {
            // A cached value that is not empty skips every lookup; an empty result is looked up
            // again on the next call.
            if (!TextUtils.isEmpty(countryCode)) {
                str = countryCode;
            } else {
                TelephonyManager manager = telephonyManager;
                if (manager == null) {
                    // The telephony service is cached as well. If the system returns null, the
                    // next line throws and the catch takes over.
                    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                }
                boolean isGsm = true;
                // Only a GSM phone's network country is read.
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
                    isGsm = false;
                }
                if (isGsm) {
                    countryCode = telephonyManager.getNetworkCountryIso();
                }
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = telephonyManager.getSimCountryIso();
                }
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = Locale.getDefault().getCountry();
                }
                str = countryCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields the locale country, which is returned but not cached.
            str = Locale.getDefault().getCountry();
        }
        try {
            // Example: "US" becomes "us"; toLowerCase uses the default locale.
            return str.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
}
