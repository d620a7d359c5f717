/*
 * Around advice for methods annotated with FileResponse: it runs the method, turns its return
 * value into an Export by a JSON round trip, and builds a file download response from it. The
 * Export's type picks the Content-Type and the file extension, its filename names the attachment,
 * and its data becomes the response body with status 200. An unrecognised type or a JSON failure
 * gives a ResponseFactory.UnsuccessfulResponse instead.
 */
package mx.org.solbevik.geo.map.common.aop;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import mx.org.solbevik.geo.map.common.model.Export;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class FileAspect {
	
	@Around("@annotation(mx.org.solbevik.geo.map.common.web.response.FileResponse)")
	public Object fileRespose( ProceedingJoinPoint joinPoint ) throws Throwable{
		// Called outside the try, so any exception from the advised method propagates unchanged.
		Object returned = joinPoint.proceed();
		ObjectMapper mapper = new ObjectMapper();
		try {
			// Writing to JSON and reading back lets the advised method return any object or map
			// whose JSON properties Export can bind.
			String json = mapper.writeValueAsString( returned );
			Export export = mapper.readValue( json, Export.class );
			HttpHeaders headers = getHeaders( export );
			// Null headers means getMediaType did not recognise the type.
			if( headers == null ){
				return new ResponseFactory.UnsuccessfulResponse( "Internal proccessing error." );
			}
			return new ResponseEntity<>( export.getData(), headers , HttpStatus.OK );
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return new ResponseFactory.UnsuccessfulResponse( "json processing error." );
		}
	}
	
	private HttpHeaders getHeaders( Export export ){
		HttpHeaders headers = new HttpHeaders();
		MediaType mediaType = getMediaType( export.getType() );
		if( mediaType == null ){
			return null;
		}
		headers.setContentType(mediaType);
		headers.setDate( System.currentTimeMillis() );
		// For filename report and type csv this gives form-data; name="attachment";
		// filename="report.csv".
		headers.setContentDispositionFormData("attachment", export.getFilename() + "." + export.getType() );
		return headers;
	}
	
	/**
	 * Matches lower-case extensions exactly, so any other text, such as XLSX, returns null.
	 */
	private MediaType getMediaType( String type ){
		if( type.equals("xlsx") ){
			return new MediaType("application", "vnd.ms-excel");
		} else if( type.equals("csv") ){
			return new MediaType("text", "csv");
		} else if( type.equals("pdf") ){
			return new MediaType("application", "pdf" );
		} else if ( type.equals("zip") ){
			return new MediaType("application", "zip" );
		}
		return null;
	}
	
}
