/*
 * Wraps a list of Event records so the group can be bound and validated as one unit, with @Valid
 * carrying the checks into each Event.
 */
package mx.org.solbevik.geo.map.model.tools.stats;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.List;

/**
 * <p>
 * Clase de transferencia que representa un grupo de
 * mapas.
 * </p>
 * 
 *
 */
public class EventListDto {

	/**
	 * Validation fails when the list is null or holds more than five events.
	 */
	@Valid
	@NotNull
	@Size(max=5)
	private List<Event> group;
	
	public EventListDto() {}
    
    public EventListDto(List<Event> group) {
        this.group = group;
    }
    
	public List<Event> getGroup() {
		return group;
	}
	public void setGroup(List<Event> group) {
		this.group = group;
	}
}
