/*
 * Sends HTTP POST requests and reads their responses. uploadFiles builds a multipart/form-data
 * request by hand over a raw socket, using TLS for https. It first totals the size of the text
 * fields and files so it can send Content-Length, then writes the headers, the text parts, the
 * file parts and the closing boundary. When the status is 200 it returns the first response line
 * that contains "{". uploadFile is a single-file shortcut, and postForm sends URL-encoded fields
 * through HttpURLConnection and decodes the body, gunzipping it when the server reports gzip.
 */
package com.alnevio.single.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtil {

	/**
	 * Returns null on any failure or on a non-200 status. textPram must not be null; fileParams
	 * may be null for a text-only post. Map values whose string contains "/" are read as
	 * filesystem paths, and all others as asset names through ImageLoader.openAssetStream. Both
	 * the sizing pass and the writing pass iterate the same maps, and the declared length has to
	 * match the bytes sent.
	 */
	public static String uploadFiles(String urlpath, Map textPram, Map fileParams) {
		int fileDataLength = 0;
		if (fileParams != null) {
			Set paramKey = fileParams.entrySet();
			for (Iterator it = paramKey.iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				String key = (String) entry.getKey();
				String value = entry.getValue().toString();

				// Part header for one file. Its byte count goes into the total before any data is
				// written, because a raw socket request has to declare Content-Length up front.
				String fileExplain = "--" + "---------------------------7da2137580612" + "\r\n" + "Content-Disposition: form-data;"
						+ "name=\"" + key + "\";filename=\"" + UrlUtil.getFileName(value) + "\"" + "\r\n" + "Content-Type: application/octet-stream"
						+ "\r\n" + "\r\n";
				fileDataLength += fileExplain.getBytes().length;

				// Uses the same path-or-asset rule as the writing loop below. Paths are sized with
				// File.length(), which is 0 for a missing file, and assets with available() on a
				// freshly opened stream.
				if (value.indexOf("/") != -1) {
					File uploadFile = new File(value);
					fileDataLength += uploadFile.length();
				} else {
					InputStream in = ImageLoader.getInstance().openAssetStream(value);
					if (in != null) {
						try {
							fileDataLength += in.available();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								in.close();
							} catch (Exception e) {
							}
						}
					}
				}
				// Each file part ends with CRLF, which is written after the file bytes in the
				// second pass.
				String fileEndLine = "\r\n";
				fileDataLength += fileEndLine.length();
			}
		}

		StringBuilder textEntity = new StringBuilder();
		// Text parts are built once into a buffer so the same bytes can be both measured and sent.
		for (Iterator it = textPram.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// 这个构造文字内容
			textEntity.append("--");
			textEntity.append("---------------------------7da2137580612");
			textEntity.append("\r\n");
			textEntity.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + "\r\n" + "\r\n");
			textEntity.append(entry.getValue().toString());
			textEntity.append("\r\n");
		}

		// Example: 120 bytes of text parts plus 5,000 bytes of file headers and data give a
		// dataLength of 5,120, and the closing boundary line is added on top for Content-Length.
		int dataLength = textEntity.toString().getBytes().length + fileDataLength;
		String endline = "-----------------------------7da2137580612--\r\n";
		int length = dataLength + endline.getBytes().length;

		URL url = null;
		int port = 0;

		OutputStream outStream = null;
		BufferedReader read = null;
		Socket socket = null;
		try {
			url = new URL(urlpath);
			// URLs without an explicit port go to the scheme's port, 80 or 443; https goes over TLS
			// with the host checked. The Host header below always carries the port.
			port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
			if ("https".equals(url.getProtocol())) {
				SSLSocket ssl = (SSLSocket) SSLSocketFactory.getDefault().createSocket(url.getHost(), port);
				SSLParameters checks = ssl.getSSLParameters();
				checks.setEndpointIdentificationAlgorithm("HTTPS");
				ssl.setSSLParameters(checks);
				socket = ssl;
			} else {
				socket = new Socket(InetAddress.getByName(url.getHost()), port);
			}
			// Reads from the server, including the status line, fail after 6 seconds of silence;
			// the exception lands in the catch and the method returns null.
			socket.setSoTimeout(6000);
			outStream = socket.getOutputStream();
			// getFile() yields the path plus any query string, such as "/up?x=1", which forms the
			// request line.
			String requestmethod = "POST " + url.getFile() + " HTTP/1.1\r\n";
			outStream.write(requestmethod.getBytes());
			String accept = "Accept: image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*\r\n";
			outStream.write(accept.getBytes());
			String language = "Accept-Language: zh-CN\r\n";
			outStream.write(language.getBytes());
			String contenttype = "Content-Type: multipart/form-data; boundary=" + "---------------------------7da2137580612\r\n";
			outStream.write(contenttype.getBytes());
			String contentlength = "Content-Length: " + length + "\r\n";
			outStream.write(contentlength.getBytes());
			String alive = "Connection: Keep-Alive\r\n";
			outStream.write(alive.getBytes());
			String host = "Host: " + url.getHost() + ":" + port + "\r\n";
			outStream.write(host.getBytes());
			// 写完http头后，写http体
			// 先写普通参数
			String params = "\r\n";
			outStream.write(params.getBytes());
			outStream.write(textEntity.toString().getBytes());
			// 写上传的文件部分的描述
			// 如果存在文件数据
			if (fileParams != null) {
				Set paramKey = fileParams.entrySet();
				for (Iterator it = paramKey.iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					String value = entry.getValue().toString();
					String fileEntity = "Content-Disposition: form-data;" + "name=\"" + key + "\";filename=\"" + UrlUtil.getFileName(value) + "\"" + "\r\n";
					outStream.write(("-----------------------------7da2137580612" + "\r\n" + fileEntity + "Content-Type: application/octet-stream\r\n\r\n")
							.getBytes());
					InputStream instream = null;
					try {
						File file = new File(value);
						if (value.indexOf("/") != -1) {
							instream = new FileInputStream(file);
						} else {
							instream = ImageLoader.getInstance().openAssetStream(value);
						}
						byte[] buff = new byte[1024];
						int amount;
						// Copies the file in 1 KB chunks straight to the socket rather than
						// loading it whole.
						while ((amount = instream.read(buff, 0, 1024)) != -1) {
							outStream.write(buff, 0, amount);
						}
					} catch (Exception e) {
						// 读取失败时跳过该文件内容，继续写后面的部分
					} finally {
						if (instream != null) {
							try {
								instream.close();
							} catch (Exception e) {
							}
						}
					}

					outStream.write("\r\n".getBytes());
				}
			}
			// 写结尾行
			byte[] endmessage = ("-----------------------------7da2137580612" + "--" + "\r\n").getBytes();
			outStream.write(endmessage);
			outStream.flush();
			read = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			// A status line without a parsable code throws NumberFormatException, which the outer
			// catch turns into a null result.
			int statusCode = parseStatusCode(read.readLine());
			if (statusCode == 200) {
				String line = null;
				// Skips the remaining header lines and returns the first line containing "{". If
				// none arrives before the stream ends, line is null and null is returned.
				while ((line = read.readLine()) != null) {
					if (line.indexOf("{") != -1) {
						break;
					}
				}
				DebugLog.logDebugInfo("resultData -- " + line);
				return line;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing both streams and the socket here covers both the success path and the
			// failure path.
			try {
				if (outStream != null)
					outStream.close();
				if (read != null)
					read.close();
				if (socket != null)
					socket.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * Wraps one field name and one path or asset name into a map and delegates, so the same
	 * path-or-asset rule and the null-on-failure result apply.
	 */
	public static String uploadFile(String urlpath, Map textPram, String fileParam, String value) {
		Map<String, String> imageMap = new HashMap<String, String>();
		imageMap.put(fileParam, value);

		return uploadFiles(urlpath, textPram, imageMap);
	}

	/**
	 * 从响应行（如 HTTP/1.1 200 OK）中解析状态码。
	 * 
	 * @param line
	 *            响应行
	 */
	private static int parseStatusCode(String line) {
		if (line == null)
			return -1;

		line = line.trim();
		// Example: "HTTP/1.1 200 OK" has its first space at index 8, so first is 9 and last is 12,
		// giving "200". A line with no space gives first 0 and returns -1.
		int first = line.indexOf(" ") + 1;
		if (first == 0)
			return -1;

		int last = first + 3;
		// Clamps the end for short lines: "HTTP/1.1 20" gives last 11 and parses "20".
		if (last > line.length()) {
			last = line.length();
		}

		return Integer.parseInt(line.substring(first, last));
	}

	/**
	 * Opens a GET stream on the URL, and the caller must close the returned stream. A timeout of 0
	 * or less keeps the connection's default read timeout, and any failure is logged and yields
	 * null.
	 */
	public static InputStream openUrlStream(String url, int timeout) {

		InputStream in = null;
		try {

			HttpURLConnection uc = (HttpURLConnection) new URL(url).openConnection();
			if (timeout > 0)
				uc.setReadTimeout(timeout);
			in = uc.getInputStream();
			return in;

		} catch (Exception e) {
			closeStream(in);
			Log.d("SocialSdk-Single", e.toString());
		}
		return null;

	}

	/**
	 * Accepts null. An IOException from close is rethrown unchecked, so callers need no try block.
	 */
	public static void closeStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException ex) {
				throw new RuntimeException("IOException occurred. ", ex);
			}
		}
	}

	/**
	 * Reads the whole stream into memory, closes the input, and decodes the bytes with the given
	 * charset. An unknown charset name throws UnsupportedEncodingException.
	 */
	private static String readStream(InputStream inStream, String encoding) throws IOException {
		ByteArrayOutputStream outstr = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outstr.write(buffer, 0, len);
		}
		byte[] data = outstr.toByteArray();
		outstr.close();
		inStream.close();
		return new String(data, encoding);
	}

	/**
	 * 读取gzip流内容
	 * 
	 * @throws IOException
	 *             数据流读取异常
	 */
	private static String readGzipStream(InputStream instream, String charset) throws IOException {
		// Constructing GZIPInputStream reads the gzip header at once, so a body that is not gzip
		// fails here with an IOException.
		GZIPInputStream gin = new GZIPInputStream(instream);
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();

		byte[] buff = new byte[1024];
		int n;
		while ((n = gin.read(buff)) != -1) {
			byteout.write(buff, 0, n);
		}
		byte[] data = byteout.toByteArray();
		byteout.close();
		gin.close();
		instream.close();

		return new String(data, charset);
	}

	/**
	 * Returns null when the URL is empty or there are no fields. Otherwise it returns the decoded
	 * body on status 200, and an empty string for any other status, a malformed URL or an
	 * exception during the exchange.
	 */
	public static String postForm(String httpUrl, Map formParamList) {
		URL url = null;
		HttpURLConnection connection = null;

		String resultData = "";

		if (TextUtils.isEmpty(httpUrl) || formParamList == null || formParamList.isEmpty()) {
			resultData = null;
			return resultData;
		}

		try {
			url = new URL(httpUrl);
		} catch (MalformedURLException e) {
			DebugLog.logDebug(e.getMessage());
			e.printStackTrace();
		}

		if (url != null) {

			DataOutputStream dos = null;
			try {
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setReadTimeout(6000);
				connection.setRequestMethod("POST");
				connection.setUseCaches(false);
				// Redirects are not followed, so a 3xx reply counts as non-200 and yields an empty
				// string.
				connection.setInstanceFollowRedirects(false);
				connection.setRequestProperty("Connection", "Keep-Alive");
				connection.setRequestProperty("Charset", "UTF-8");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

				connection.connect();

				dos = new DataOutputStream(connection.getOutputStream());

				int i = 0;
				String content = "";
				// Fields are joined in the map's key order. For example, {a=1, b=x y} becomes
				// "a=1&b=x+y", since URLEncoder encodes a space as a plus.
				for (Iterator it = formParamList.keySet().iterator(); it.hasNext();) {
					String key = (String) it.next();
					if (i == 0) {
						content += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(formParamList.get(key).toString(), "UTF-8");
					} else {
						content += "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(formParamList.get(key).toString(), "UTF-8");
					}
					i++;
				}

				// writeBytes keeps only the low byte of each char, which loses nothing here
				// because URL-encoded text is plain ASCII.
				dos.writeBytes(content);

				if (connection.getResponseCode() == 200) {
					InputStream inputStream = connection.getInputStream();
					// A gzip Content-Encoding is decompressed by hand, and both readers close the
					// input stream.
					if ("gzip".equals(connection.getContentEncoding())) {
						resultData = readGzipStream(inputStream, "UTF-8");
					} else {
						resultData = readStream(inputStream, "UTF-8");
					}
				} else {
					resultData = "";
				}
			} catch (IOException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (dos != null) {
						dos.flush();
						dos.close();
					}
					if (connection != null) {
						connection.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		DebugLog.logDebugInfo("resultData -- " + resultData);
		return resultData;
	}
}
