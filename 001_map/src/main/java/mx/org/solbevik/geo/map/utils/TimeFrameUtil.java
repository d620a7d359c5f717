/*
 * Wraps a list of allowed years given at construction; isValid checks a year against it.
 */
package mx.org.solbevik.geo.map.utils;

import java.util.List;

import mx.org.solbevik.geo.map.exception.TimeFrameException;

public class TimeFrameUtil {

  private List<Integer> timeFrame;
  
  public TimeFrameUtil(List<Integer> years) {
    timeFrame = years;
  }

  /**
   * Never returns false: a year in the list gives true, any other throws TimeFrameException
   * carrying that year.
   */
  public boolean isValid(Integer year) throws TimeFrameException {
    boolean isValid = timeFrame.contains(year);
    if(!isValid)
      throw new TimeFrameException(year);
    return isValid;
  }

}
