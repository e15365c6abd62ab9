package app.net;

import stream.RequestBodySink;
import stream.ResponseBodyStream;

import java.io.IOException;

import net.Request2;
import net.ResponseBuilder;
import net.Response2;

import connection.RealConnection;

/**
 * One request and its response carried over a RealConnection, from writing request headers through
 * opening the response body.
 */
public interface Exchange {
  RealConnection connection();

  void writeRequestHeaders(Request2 request) throws IOException;

  RequestBodySink createRequestBody(Request2 request, long contentLength);

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportContentLength(Response2 response);

  ResponseBodyStream openResponseBody(Response2 response);

  void cancel();
}
