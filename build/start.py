#!/usr/bin/env python3
"""README's start command: starts the backend stand-in on a free port, then the app under Robolectric
(AppStart, a launcher in src/test) pointed at it. PNGs of the screens go to target/start.

  python3 build/start.py [extra mvn arguments]
"""
import subprocess, sys

server = subprocess.Popen([sys.executable, 'stubs/backend/server.py', '--port', '0'],
                          stdout=subprocess.PIPE, text=True)
try:
    port = server.stdout.readline().split()[-1]
    sys.exit(subprocess.call(['mvn', '-B', '-ntp', 'test', '-Dtest=AppStart',
                              '-Dsurefire.failIfNoSpecifiedTests=false',
                              '-Dflyone.api.url=http://127.0.0.1:%s/' % port, *sys.argv[1:]]))
finally:
    server.terminate()
