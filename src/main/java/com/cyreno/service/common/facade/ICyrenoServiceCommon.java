/*
 * Declares no methods; the empty component in this package implements it.
 */
package com.cyreno.service.common.facade;

public interface ICyrenoServiceCommon {
}
