/*
 * Spring component holding the injected ToolStats list; isValid scans it for an entry with the
 * given id.
 */
package mx.org.solbevik.geo.map.utils.list;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ToolAliasUtil {

  private List<ToolStats> toolsStats;
  
  public ToolAliasUtil(List<ToolStats> stats) {
    toolsStats = stats;
  }

  /**
   * Linear scan that returns true on the first match; a null id gives false.
   */
  public boolean isValid(String id) {
    for (ToolStats stat : toolsStats) {
      if (stat.getId().equals(id))
        return true;
    }
    return false;
  }

}
