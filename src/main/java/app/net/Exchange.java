/*
 * Declares one HTTP request and response carried on an OkHttp RealConnection. It covers writing
 * the request headers and a body sink, flushing and finishing the request, reading the response
 * headers, content length and a body source, and cancelling.
 */
package app.net;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface Exchange {
  RealConnection connection();

  void writeRequestHeaders(Request request) throws IOException;

  Sink createRequestBody(Request request, long contentLength);

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportContentLength(Response response);

  Source openResponseBody(Response response);

  void cancel();
}
