// Stand-in for the game's score server (score.do: getRank, getRankTop); keeps scores in memory on 127.0.0.1.
package com.rentalio.kotr.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers in the forms NetScoreRule reads: getRankTop gives the page's rows as "num:name:score"
 * joined by ';' (num is the rank), getRank gives "id:rank:page:pageCount:row". Rows are ranked by
 * score, highest first, earlier ids first on a tie. An insert with a known id updates that row.
 */
public class ScoreServer {

	public static final String PATH = "/wswmobsrv/score.do";

	private static class Row {
		int id;
		String game;
		String mode;
		String name;
		int score;
	}

	private final HttpServer mServer;
	private final List<Row> mRows = new ArrayList<Row>();
	private int mNextId = 1;

	/** Starts on 127.0.0.1; port 0 picks a free one. */
	public ScoreServer(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext(PATH, this::handle);
		mServer.start();
	}

	/** The base address NetRule appends its query to. */
	public String getUrl() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + PATH + "?";
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		try {
			Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
			String method = q.getOrDefault("method", "");
			if (method.equals("getRankTop")) {
				body = rankTop(q);
			} else if (method.equals("getRank")) {
				body = rank(q);
			} else {
				status = 400;
				body = "";
			}
		} catch (IllegalArgumentException e) {
			status = 400;
			body = "";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private synchronized String rankTop(Map<String, String> q) {
		int page = Integer.parseInt(q.getOrDefault("npage", "1"));
		int size = pageSize(q);
		List<Row> board = board(q.getOrDefault("game_id", ""), q.getOrDefault("mode", ""));
		StringBuilder sb = new StringBuilder();
		for (int i = (page - 1) * size; page > 0 && i < board.size() && i < page * size; i++) {
			Row r = board.get(i);
			if (sb.length() > 0) {
				sb.append(';');
			}
			sb.append(i + 1).append(':').append(r.name).append(':').append(r.score);
		}
		return sb.toString();
	}

	private synchronized String rank(Map<String, String> q) {
		String game = q.getOrDefault("game_id", "");
		String mode = q.getOrDefault("mode", "");
		int id = Integer.parseInt(q.getOrDefault("id", "0"));
		Row row = null;
		for (Row r : mRows) {
			if (r.id == id && r.game.equals(game) && r.mode.equals(mode)) {
				row = r;
			}
		}
		if ("1".equals(q.get("is_insert"))) {
			int score = Integer.parseInt(q.getOrDefault("score", "0"));
			if (row == null) {
				row = new Row();
				row.id = mNextId++;
				row.game = game;
				row.mode = mode;
				mRows.add(row);
			}
			row.name = q.getOrDefault("name", "Guest").replace(':', ' ').replace(';', ' ');
			row.score = score;
		}
		if (row == null) {
			return "";
		}
		int size = pageSize(q);
		List<Row> board = board(game, mode);
		int index = board.indexOf(row);
		int pages = Math.max(1, (board.size() + size - 1) / size);
		return row.id + ":" + (index + 1) + ":" + (index / size + 1) + ":" + pages + ":" + (index % size + 1);
	}

	private static int pageSize(Map<String, String> q) {
		int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
		return size > 0 ? size : 10;
	}

	/** The rows of one game and mode, best first. */
	private List<Row> board(String game, String mode) {
		List<Row> board = new ArrayList<Row>();
		for (Row r : mRows) {
			if (r.game.equals(game) && r.mode.equals(mode)) {
				board.add(r);
			}
		}
		board.sort((a, b) -> a.score != b.score ? Integer.compare(b.score, a.score) : Integer.compare(a.id, b.id));
		return board;
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> q = new HashMap<String, String>();
		if (query == null) {
			return q;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	/** java stubs/com/rentalio/kotr/server/ScoreServer.java [port] (default 8080) */
	public static void main(String[] args) throws IOException {
		ScoreServer server = new ScoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Score server at " + server.getUrl());
	}
}
