package mx.org.solbevik.geo.map.report;

import mx.org.solbevik.geo.map.exception.InvalidReportFormat;

/**
 * <p>Representa cada uno de los valores soportados por los reportes.</p>
 * 
 */
public enum ReportFormat {
    
    csv,
    pdf,
    zip,
    xlsx;
    
    /**
     * Matching is case-sensitive, so only the lowercase names pass. An unknown name becomes
     * InvalidReportFormat.
     */
    public static ReportFormat from(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException iae) {
            throw new InvalidReportFormat(value + " is not a supported format", iae);
        }
    }
}
