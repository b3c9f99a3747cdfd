/*
 * Empty Spring component implementing the common service interface; adds no behavior.
 */
package com.cyreno.service.common.facade;

import org.springframework.stereotype.Component;

@Component
public class CyrenoServiceCommonImpl implements ICyrenoServiceCommon {
}
