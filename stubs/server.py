#!/usr/bin/env python3
"""Stand-in for the app's three feed servers, which can't be had here:
www.feedhub.example/feed (items, RSS), www.feedhost.example/api/feed-data (channels, JSON) and
api.feedhost.example/api/mobile-message (messages, JSON), plus the images their data names (/img/).
Every answer is computed from the request and data.json. Usage: python3 server.py [port] (80 by default).
"""
import json, os, sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


def feed_items(q):
    items = DATA["items"]
    if "cat" in q:
        items = [i for i in items if i["cat"] == q["cat"]]
    elif q.get("type") == "feed":
        items = [i for i in items if i["feed_short_code"] == q.get("value")]
    elif q.get("type") == "home":
        cats = q.get("category_shortcodes", "").split("|")
        excludes = q.get("excludes", "").split(",")
        items = [i for i in items if i["cat"] in cats and i["feed_short_code"] not in excludes]
    items = sorted(items, key=lambda i: i["pubDate"], reverse=True)
    return items[:int(q["limit"])] if "limit" in q else items


def rss(items):
    out = []
    for i in items:
        tags = dict(i, pubDate=datetime.fromisoformat(i["pubDate"]).strftime("%a, %d %b %Y %H:%M:%S GMT"))
        out.append("<item>" + "".join("<%s>%s</%s>" % (t, escape(tags[t]), t) for t in
                   ("title", "link", "image", "feed_short_code", "imageLarge", "pubDate", "contentNoHtml", "category")
                   if tags.get(t)) + "</item>")
    return '<?xml version="1.0" encoding="UTF-8"?><rss version="2.0"><channel><title>feedhub</title>%s</channel></rss>' % "".join(out)


def channels(q):
    if q.get("type") == "category" and q.get("value") != "mostrecent":
        return [c for c in DATA["channels"] if c["category_shortcode"] == q.get("value")]
    return DATA["channels"]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/feed":
            self.answer("application/rss+xml", rss(feed_items(q)).encode("utf-8"))
        elif url.path == "/api/feed-data":
            self.answer("application/json", json.dumps(channels(q)).encode("utf-8"))
        elif url.path == "/api/mobile-message":
            msgs = [m for m in DATA["messages"] if m["appver"] in (q.get("appver"), "all")]
            self.answer("application/json", json.dumps(msgs).encode("utf-8"))
        elif url.path.startswith("/img/") and os.path.isfile(os.path.join(HERE, "img", os.path.basename(url.path))):
            with open(os.path.join(HERE, "img", os.path.basename(url.path)), "rb") as f:
                self.answer("image/png", f.read())
        else:
            self.send_error(404)

    def log_message(self, *args):
        pass

    def answer(self, kind, body):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 80), Handler).serve_forever()
