/*
 * Computes the device's current UTC offset in minutes, including daylight saving, and a lowercase
 * language-country tag from the default locale, storing both in public fields.
 */
package app.analytics2;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.zalmevex.africa.selfcare.utils.StringUtils;

public final class DeviceInfoCollector extends BaseTask
{

    public AccountManager accountManager;
    public String localeTag;
    public long timeZoneOffsetMinutes;
    public Boolean enabledFlag;
    public long lastSeen;

    public DeviceInfoCollector(AppContext context)
    {
        super(context);
    }

	@Override
    public final boolean collectDeviceInfo() {
	     Calendar calendar = Calendar.getInstance();
		// Zone and DST offsets are in milliseconds and are summed before conversion, which
		// truncates toward zero; for example 7,200,000 + 3,600,000 ms gives 180 minutes.
		timeZoneOffsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET)+calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
		Locale locale = Locale.getDefault();
		// Lowercasing with Locale.ENGLISH keeps the result stable under locales with special case
		// rules, so language "en" and country "US" become "en-us".
		localeTag = StringUtils.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
		return false;
    }

    public final long getLastSeen() {
        ensureReady();
        return lastSeen;
    }

}
