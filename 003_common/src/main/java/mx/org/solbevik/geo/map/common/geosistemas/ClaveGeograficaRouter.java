/*
 * Dispatches a ClaveGeografica to a handler chosen by the level the key reaches. Callers first
 * register one handler per level through the fluent when* methods, which bind any extra arguments
 * into a closure, and may set an error consumer through onError. Then route checks for a null or
 * invalid key, picks the level and runs its handler through Try. The value or error message comes
 * back in a fresh ClaveGeograficaResult. Prototype scope gives each injection point its own
 * instance, so registered handlers are not shared between users of the bean.
 */
package mx.org.solbevik.geo.map.common.geosistemas;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import mx.org.solbevik.geo.fp.Functions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class ClaveGeograficaRouter {
	
	private static final Logger logger = LoggerFactory.getLogger(ClaveGeograficaRouter.class );
	
	/**
	 * Each level holds one handler, and registering again through any overload for that level
	 * replaces the previous one; a level never registered stays null.
	 */
	private Function<ClaveGeografica, Object> entidadSupplier;
	
	private Function<ClaveGeografica,  Object> municipioSupplier;
	
	private Function<ClaveGeografica, Object> localidadSupplier ;
	
	private Function<ClaveGeografica, Object> agebSupplier;
	
	private Function<ClaveGeografica, Object> manzanaSupplier;
	
	/**
	 * Called only for a null key; an invalid key sets its error on the result without reaching
	 * this consumer.
	 */
	private Consumer<String> claveGeoNoValidaConsumer = error -> logger.error( error );
	
    /**
     * Extractors of the key at each level that fit the single-argument when* overloads; for
     * example whenMunicipio(getMunicipioFull) makes route return the five-digit key as its value.
     */
    Function<ClaveGeografica, String> 
    getEntidad = ClaveGeografica::getEntidad;
    Function<ClaveGeografica, String> 
    getMunicipioFull = ClaveGeografica::getMunicipioFull;
    Function<ClaveGeografica, String> 
    getLocalidadFull = ClaveGeografica::getLocalidadFull;
    Function<ClaveGeografica, String> 
    getAgebFull = ClaveGeografica::getAgebFull;
    Function<ClaveGeografica, String> 
    getManzanaFull = ClaveGeografica::getManzanaFull;
	

	/**
	 * Wraps fn so its result is widened to Object for storage; fn runs only when route sees an
	 * entidad-level key.
	 */
	public <R> ClaveGeograficaRouter whenEntidad( Function<ClaveGeografica, R> fn ){
		entidadSupplier =  cveGeo -> fn.apply( cveGeo );
		return this;
	}
	
	/**
	 * The extra argument is captured when the handler is registered, so the same object is passed
	 * on every later route call.
	 */
	public <A,R> ClaveGeograficaRouter whenEntidad( BiFunction<ClaveGeografica, A, R> fn, A a ){
		entidadSupplier = cveGeo -> fn.apply( cveGeo , a);
		return this;
	}
	
	public <A, B, R> ClaveGeograficaRouter whenEntidad( Functions.TriFunction<ClaveGeografica, A, B, R> fn, A a, B b ){
		entidadSupplier = cveGeo -> fn.apply( cveGeo, a, b);
		return this;
	}
	
	public <A, B , C, R> ClaveGeograficaRouter whenEntidad( Functions.TetraFunction<ClaveGeografica, A, B, C, R> fn, A a, B b, C c ){
		entidadSupplier = cveGeo -> fn.apply( cveGeo, a, b, c);
		return this;
	}
	
	/**
	 * The overloads here and for the other levels differ only in how many fixed arguments, up to
	 * four, are bound after the key.
	 */
	public <A, B , C,  D, R> ClaveGeograficaRouter whenEntidad( Functions.PentaFunction<ClaveGeografica, A, B, C, D, R> fn, 
																A a, B b, C c, D d ){
		entidadSupplier = cveGeo -> fn.apply( cveGeo, a, b, c, d);
		return this;
	}
	
	public <R> ClaveGeograficaRouter whenMunicipio( Function<ClaveGeografica, R> fn ){
		this.municipioSupplier = cveGeo -> fn.apply( cveGeo );
		return this;
	}
	
	public <A,R> ClaveGeograficaRouter whenMunicipio( BiFunction<ClaveGeografica, A, R> fn, A a ){
		this.municipioSupplier = cveGeo -> fn.apply(  cveGeo, a);
		return this;
	}
	
	public <A, B, R> ClaveGeograficaRouter whenMunicipio( Functions.TriFunction<ClaveGeografica, A, B, R> fn, A a, B b ){
		this.municipioSupplier = cveGeo -> fn.apply( cveGeo, a, b);
		return this;
	}
	
	public <A, B , C, R> ClaveGeograficaRouter whenMunicipio( Functions.TetraFunction<ClaveGeografica, A, B, C, R> fn, A a, B b, C c ){
		this.municipioSupplier  = cveGeo -> fn.apply( cveGeo, a, b, c);
		return this;
	}
	
	public <A, B , C,  D, R> ClaveGeograficaRouter whenMunicipio( Functions.PentaFunction<ClaveGeografica, A, B, C, D, R> fn, 
																A a, B b, C c, D d ){
		this.municipioSupplier  = cveGeo -> fn.apply( cveGeo, a, b, c, d );
		return this;
	}
	
	public <R> ClaveGeograficaRouter whenLocalidad( Function<ClaveGeografica, R> fn ){
		this.localidadSupplier  = cveGeo -> fn.apply( cveGeo );
		return this;
	}
	
	public <A,R> ClaveGeograficaRouter whenLocalidad( BiFunction<ClaveGeografica, A, R> fn, A a ){
		this.localidadSupplier = cveGeo -> fn.apply( cveGeo ,a );
		return this;
	}
	
	public <A, B, R> ClaveGeograficaRouter whenLocalidad( Functions.TriFunction<ClaveGeografica, A, B, R> fn, A a,  B b ){
		this.localidadSupplier = cveGeo -> fn.apply( cveGeo, a, b );
		return this;
	}
	
	public <A, B , C, R> ClaveGeograficaRouter whenLocalidad( Functions.TetraFunction<ClaveGeografica, A, B, C, R> fn, 
																	A a, B b, C c ){
		this.localidadSupplier = cveGeo -> fn.apply( cveGeo, a, b, c );
		return this;
	}
	
	
	public <A, B , C,  D, R> ClaveGeograficaRouter whenLocalidad( Functions.PentaFunction<ClaveGeografica, A, B, C, D, R> fn, 
																A a, B b, C c, D d ){
		this.localidadSupplier = cveGeo -> fn.apply( cveGeo, a, b, c, d );
		return this;
	}
	
	public <R> ClaveGeograficaRouter whenAgeb( Function<ClaveGeografica, R> fn ){
		this.agebSupplier = cveGeo -> fn.apply( cveGeo );
		return this;
	}
	
	public <A,R> ClaveGeograficaRouter whenAgeb( BiFunction<ClaveGeografica, A, R> fn, A a ){
		this.agebSupplier = cveGeo -> fn.apply( cveGeo, a);
		return this;
	}
	
	public <A, B, R> ClaveGeograficaRouter whenAgeb( Functions.TriFunction<ClaveGeografica, A, B, R> fn, A a,  B b ){
		this.agebSupplier = cveGeo -> fn.apply( cveGeo, a, b );
		return this;
	}
	
	public <A, B , C, R> ClaveGeograficaRouter whenAgeb( Functions.TetraFunction<ClaveGeografica, A, B, C, R> fn, A a, B b, C c ){
		this.agebSupplier = cveGeo -> fn.apply( cveGeo, a, b, c );
		return this;
	}
	
	public <A, B , C,  D, R> ClaveGeograficaRouter whenAgeb( Functions.PentaFunction<ClaveGeografica, A, B, C, D, R> fn, 
																A a, B b, C c, D d ){
		this.agebSupplier = cveGeo -> fn.apply( cveGeo, a, b, c, d );
		return this;
	}
	
	
	public <R> ClaveGeograficaRouter whenManzana( Function<ClaveGeografica, R> fn ){
		this.manzanaSupplier = cveGeo -> fn.apply( cveGeo );
		return this;
	}
	
	public <A,R> ClaveGeograficaRouter whenManzana( BiFunction<ClaveGeografica, A, R> fn, A a ){
		this.manzanaSupplier  = cveGeo -> fn.apply( cveGeo, a);
		return this;
	}
	
	public <A, B, R> ClaveGeograficaRouter whenManzana( Functions.TriFunction<ClaveGeografica, A, B, R> fn, A a,  B b ){
		this.manzanaSupplier  = cveGeo -> fn.apply( cveGeo, a, b);
		return this;
	}
	
	public <A, B , C, R> ClaveGeograficaRouter whenManzana( Functions.TetraFunction<ClaveGeografica, A, B, C, R> fn, A a, B b, C c ){
		this.manzanaSupplier = cveGeo -> fn.apply( cveGeo, a, b, c );
		return this;
	}
	
	public <A, B , C,  D, R> ClaveGeograficaRouter whenManzana( Functions.PentaFunction<ClaveGeografica, A, B, C, D, R> fn, 
																A a, B b, C c, D d ){
		this.manzanaSupplier  = cveGeo -> fn.apply( cveGeo, a, b, c, d );
		return this;
	}
	
	/**
	 * Must not be null if route may receive a null key, since route calls it directly.
	 */
	public ClaveGeograficaRouter onError( Consumer<String> errorFn  ){
		this.claveGeoNoValidaConsumer = errorFn;
		return this;
	}
	
	public ClaveGeograficaResult route( ClaveGeografica cveGeo ){
		// A new result is made on each call, so successive routes do not share outcomes even
		// though they share the handlers.
		final ClaveGeograficaResult result =  new ClaveGeograficaResult<>();
		
		if( cveGeo == null ){
			result.setSuccess( false );
			String msg = "ClaveGeografica cant be null";
			result.setErrorMsg( msg );
			claveGeoNoValidaConsumer.accept( msg );
		} else if( cveGeo.isCveGeoValida() == false ){
			result.setSuccess( false );
			result.setErrorMsg( cveGeo.getErrorClaveGeograficaNoValida() );
			
		} else if (cveGeo.isEntidad()) {
			logger.debug("working at nivel entidad");
			Try(entidadSupplier, result, cveGeo );
			
		} else if (cveGeo.isMunicipio() ) {
			logger.debug("working at nivel municipio");
			Try(municipioSupplier, result,  cveGeo);
		
		} else if( cveGeo.isLocalidad() ) {
			logger.debug("working at nivel localidad");
			Try(localidadSupplier, result, cveGeo);
		
		} else if( cveGeo.isAgeb() ) {
			logger.debug("working at nivel ageb");
			Try( agebSupplier, result, cveGeo );
		
		} else if( cveGeo.isManzana() ){
			logger.debug("working at nivel manzana");
			Try( manzanaSupplier, result, cveGeo );
		
		} 
		return result;
	}
	

	/**
	 * If the level's handler was never registered, fn is null and the resulting
	 * NullPointerException is caught like any other handler failure. Only Exception is caught, so
	 * Errors propagate. route ignores the returned value and reads the result instead.
	 */
	private Object Try( Function<ClaveGeografica, Object> fn , ClaveGeograficaResult result, ClaveGeografica cveGeo ){
		try{
			Object resultFromService = fn.apply( cveGeo );
			result.setSuccess( true );
			result.setValue( resultFromService );
			return resultFromService;
		} catch(Exception e){
			result.setSuccess( false );
			result.setErrorMsg( e.getMessage() );
			// Logs with the stack trace, while the result keeps only the message, which may be
			// null.
			logger.error( e.getMessage(), e );	
		}
		return null;
	}

}
