/*
 * HashMap of String keys to Object values that starts out holding a copy of every entry in the map
 * given to its constructor.
 */
package mx.org.solbevik.geo.widget.covid19.model;

import java.util.HashMap;
import java.util.Map;

public class LevelsConfig extends HashMap<String,Object>
{
	private static final long serialVersionUID = 1L;

	public LevelsConfig(Map<String,Object> levels)
	{
		super(levels);
	}
}
