/*
 * Builds download responses: streamResponse wraps a streaming body with attachment and
 * content-type headers chosen from the report format, and unsuccessfulResponse gives an empty bad
 * request.
 */
package mx.org.solbevik.geo.map.utils;

import mx.org.solbevik.geo.map.report.ReportFormat;

import org.springframework.http.ResponseEntity;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

public class ResponseStreamUtil {
	
  public static ResponseEntity<StreamingResponseBody> streamResponse( ReportFormat format, String reportName, StreamingResponseBody streamResponse) {
    String contentType;
    // Any format other than csv, zip or pdf falls through to the xlsx content type.
    if(format.equals(ReportFormat.csv))
      contentType = "application/csv";
    else if(format.equals(ReportFormat.zip))
      contentType = "application/zip";
    else if(format.equals(ReportFormat.pdf))
      contentType = "application/pdf";
    else
      contentType = "application/xlsx";
    // The file name is the report name plus a dot plus the format's string form, so the body is
    // served as a download.
    return ResponseEntity
      .ok()
      .header("Content-Disposition", "attachment;filename="+reportName+"."+format)
      .header("Content-Type", contentType)
      .body(streamResponse);
  }

  /**
   * A 400 reply with a null body, so no stream is written.
   */
  public static ResponseEntity<StreamingResponseBody> unsuccessfulResponse() {
    return ResponseEntity.badRequest().body(null);
  }

}
