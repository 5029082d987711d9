// Stand-in for the AWS SDK's AmazonServiceException: an error answer of an AWS service (error code = the JSON
// "__type", error message, HTTP status).
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private String errorCode;
    private String errorMessage;
    private int statusCode;
    private String serviceName;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public String getMessage() {
        // Unlike the AWS SDK, whose message also ends with the request ID, this one stops after
        // the error code.
        return errorMessage + " (Service: " + serviceName + "; Status Code: " + statusCode + "; Error Code: " + errorCode + ")";
    }
}
