// Stand-in for the AWS SDK's AWSCredentialsProvider: what Pinpoint is configured with. The plain stand-ins sign no
// requests, so it has no members.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
