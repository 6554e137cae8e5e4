package org.zenlevik.core.model.web;

/**
 * How an operation input is bound from a web request.
 */
public enum RequestMappingInputType {
	REQUESTPARAM, MODELATTRIBUTE;
}
