#!/usr/bin/env python3
# Stand-in for the platform's user-center (UC) service, not the real one: answers UCFeignService
# from a JSON data file; a missing org or membership answers {}.
# Usage: python3 uc_server.py [port, 8089] [data file, uc_data.json beside this file]
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
DATA_FILE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "uc_data.json")
DATA = json.load(open(DATA_FILE, encoding="utf-8"))


def org(key, value):
    return next((o for o in DATA["orgs"] if o[key] == value), {})


def master(q):
    return next((m for m in DATA["orgUsers"] if m["userId"] == q["userId"] and m["isMaster"] == 1
                 and org("id", m["orgId"]).get("demCode") == q["demCode"]), {})


ROUTES = {
    "/org/getOrgById": lambda q: org("id", q["orgId"]),
    "/org/getOrgByIdOrCode": lambda q: org("id", q["idOrCode"]) or org("code", q["idOrCode"]),
    "/org/getOrgUserMaster": master,
    "/user/getUserByIds": lambda q: [u for u in DATA["users"] if u["userId"] in q["userIds"].split(",")],
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path not in ROUTES:
            return self.send_error(404)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        body = json.dumps(ROUTES[url.path](query), ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
print(f"UC stand-in on port {PORT}, data {DATA_FILE}", flush=True)
server.serve_forever()
