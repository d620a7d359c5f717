/*
 * Checked exception whose message names the first missing metropolitan-zone part of a table, and
 * which logs that message as a warning when built. The checks run in order: no zone, then no
 * categories, then no fields on the category or on its join table.
 */
package mx.org.solbevik.geo.map.exception;

import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.zm.Category;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IdentifyZmException extends Exception {

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(IdentifyZmException.class);
	private String message;

	/**
	 * Category is only read when the first two checks pass, so it must then be non-null with a
	 * join target. If no check matches, message stays null and null is both logged and returned.
	 */
	public IdentifyZmException(Table table, Category category) {
		if( table.getZm() == null){
			this.message = "The table \"" + table.getName() + "\" not contain metropolitan zone!";
		} else if( table.getZm().getCategories() == null || table.getZm().getCategories().isEmpty()) {
			this.message = "The table \"" + table.getName() + "\" not contain categories for the metropolitan zone!";
		} else if( (category.getFieldsZm() == null || category.getFieldsZm().isEmpty() ) && (category.getJoinWith().getTableZm().getFieldsZmJoin() == null || category.getJoinWith().getTableZm().getFieldsZmJoin().isEmpty()) ) {
			this.message = "The table \"" + table.getName() + "\" in the category \"" + category.getName() + "\" not contain fields!";
		}
		logger.warn(message);
	}

	@Override
	public String getMessage() {
		return this.message;
	}

}
