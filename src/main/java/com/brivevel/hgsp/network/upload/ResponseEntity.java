package com.brivevel.hgsp.network.upload;

/**
 * Reply of ApiService.uploadImage (a multipart upload to a given URL); nothing reads its fields.
 */
public class ResponseEntity {
}
