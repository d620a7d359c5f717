/*
 * Serves one carousel label. The POST body names the table, which together with the fixed project
 * selects the connection context. The service's label info is then converted into the label's
 * fields. Rows from the cdenue table take their color from a separate contact lookup, and rows
 * from any other table are white. Missing label info yields the unsuccessful response.
 */
package mx.org.solbevik.geo.widget.covid19.web.controller;

import java.util.Map;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.widget.covid19.domain.CarouselContact;
import mx.org.solbevik.geo.widget.covid19.domain.CarouselLabel;
import mx.org.solbevik.geo.widget.covid19.model.CarouselLabelInfo;
import mx.org.solbevik.geo.widget.covid19.service.CarouselLabelsService;
import mx.org.solbevik.geo.widget.covid19.utils.CarouselUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("covid19/carousel")
public class CarouselLabelsCovid19Controller {
	private final String DEFAULT_PROJECT = "covid19";
	@Autowired
	CarouselLabelsService service;

	@GzipResponse
	@RequestMapping(value = "label/id",method = RequestMethod.POST )
	public Object getLabelById(@RequestBody CarouselLabelInfo labelinfo) throws Exception{
		// Set first, with the table from the request, so both service lookups below run in that
		// connection context.
		ConnectionContextHolder.setConnectionInfo(labelinfo.getTabla(), DEFAULT_PROJECT, true );
		Map<String,Object>info = service.getLabelInfo(labelinfo);
		CarouselLabel label = new CarouselLabel();
		CarouselUtils util = new CarouselUtils();
        label.setInfo(util.convertToField(info));
		if (info != null) {
			// Only cdenue triggers the second query for contact data; every other table gets the
			// fixed white color.
			if(labelinfo.getTabla().equals("cdenue")) {
				CarouselContact contact = service.getLabelContact(labelinfo);
				label.setColor(contact.getColor());
			}else {
				label.setColor("#FFFFFF");
			}

			return ResponseFactory.successfulResponse("Label", label);
		} else {
			return ResponseFactory.unsuccessfulResponse();
		}
	}
}
