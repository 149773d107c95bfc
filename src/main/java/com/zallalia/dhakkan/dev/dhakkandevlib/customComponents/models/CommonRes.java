package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models;

/**
 * Response shared between screens through refreshFrag and a view model's commRes.
 */
public class CommonRes extends SuperDto {
}
