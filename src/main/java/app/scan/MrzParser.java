package app.scan;

import com.zalmevex.africa.scannerlibrary.model.ScanResult;

import java.util.regex.Matcher;

/**
 * Turns a match of ScannerFragment.mrzPattern into a ScanResult. The pattern's first alternative
 * is the two-line passport zone (TD3), the second the three-line ID card zone (TD1); filler '<'
 * is turned into spaces. scanType is the scan type the scanner was opened with.
 */
public final class MrzParser {
    public final int scanType;

    public MrzParser(int scanType) {
        this.scanType = scanType;
    }

    public final ScanResult parse(Matcher m) {
        ScanResult result = new ScanResult();
        boolean passport = m.group(2) != null;
        String names = passport ? m.group(5) : m.group(34);
        String[] parts = names.split("<<", 2);
        result.setFormat(clean(passport ? m.group(2) + m.group(3) : m.group(18) + m.group(19)));
        result.setCountry(clean(passport ? m.group(4) : m.group(20)));
        result.setSurname(clean(parts[0]));
        result.setName(parts.length > 1 ? clean(parts[1]) : "");
        result.setDocumentNumber(clean(passport ? m.group(7) : m.group(21)));
        result.setNationality(clean(passport ? m.group(9) : m.group(30)));
        result.setDob(passport ? m.group(10) : m.group(25));
        result.setGender(clean(passport ? m.group(12) : m.group(27)));
        result.setExpiryDate(passport ? m.group(13) : m.group(28));
        result.setCode(clean(passport ? m.group(15) : m.group(23)));
        result.setCode1(clean(passport ? m.group(16) : m.group(31)));
        result.setCode2(passport ? m.group(17) : m.group(32));
        return result;
    }

    private static String clean(String value) {
        return value == null ? "" : value.replace('<', ' ').trim();
    }
}
