/*
 * Checked exception that logs its text at warn level when it is constructed and returns that text
 * from getMessage, keeping it in its own field rather than in the superclass.
 */
package mx.org.solbevik.geo.map.common.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentVariableException extends Exception {
	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger( EnvironmentVariableException.class );
	
	private String message = null;
	
	public EnvironmentVariableException( String environmentVar ){
		this.message = environmentVar;
		logger.warn( this.message );
		
	}
	
	@Override
	public String getMessage(){
		return this.message;
	}
}
